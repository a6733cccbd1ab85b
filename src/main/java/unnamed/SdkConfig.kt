/*
 * An immutable set of SDK environment settings, built only through Builder because the constructor
 * is private; SdkEnvironment.configure keeps the built instance.
 */
package unnamed

/** 交给 [SdkEnvironment] 的配置：环境类型、应用 key、密钥、服务地址、调试地址 */
class SdkConfig private constructor(
    val environment: Int, val appKey: String, val secret: String, val serverUrl: String, val debugUrl: String
) {
    /**
     * Each setter returns the builder through apply, so calls chain; any field left unset is 0 or
     * an empty string in the result.
     */
    class Builder {
        private var environment = 0
        private var appKey = ""
        private var secret = ""
        private var serverUrl = ""
        private var debugUrl = ""

        fun setEnvironment(environment: Int) = apply { this.environment = environment }
        fun setAppKey(appKey: String) = apply { this.appKey = appKey }
        fun setSecret(secret: String) = apply { this.secret = secret }
        fun setServerUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }
        fun setDebugUrl(debugUrl: String) = apply { this.debugUrl = debugUrl }
        fun build() = SdkConfig(environment, appKey, secret, serverUrl, debugUrl)
    }
}
