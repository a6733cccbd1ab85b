/*
 * Sends one post with no body under the name RemoteConfig.fetchConfig, and the answer comes back
 * on the callback.
 */
package unnamed

/** 远程配置接口（结果制作后的反馈选项等） */
object RemoteConfig {
    fun fetchConfig(callback: BaseRequest.JsonCallback) = BaseRequest.post("RemoteConfig.fetchConfig", null, callback)
}
