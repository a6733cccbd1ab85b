/*
 * Holds the SdkConfig given at start-up, which stays null until configure runs; debug state comes
 * from AppConfig2.
 */
package unnamed

import android.app.Application

/** 应用启动时交给 SDK 的环境（服务地址、密钥、环境类型）；是否调试随构建 */
object SdkEnvironment {
    var config: SdkConfig? = null
        private set

    fun configure(application: Application, config: SdkConfig) {
        this.config = config
    }

    fun isDebug(): Boolean = AppConfig2.isDebug()
}
