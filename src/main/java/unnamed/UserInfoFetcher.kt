/*
 * Posts through BaseRequest with null parameters and leaves the answer to the callback.
 */
package unnamed

/** 启动时取服务端给本设备分配的用户素材（UserMaterialBean） */
class UserInfoFetcher {
    fun fetch(callback: BaseRequest.JsonCallback) = BaseRequest.post("UserInfoFetcher.fetch", null, callback)
}
