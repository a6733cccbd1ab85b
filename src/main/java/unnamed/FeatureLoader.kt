/*
 * Posts one request with no body through BaseRequest and reduces its outcome to a status code for
 * the caller.
 */
package unnamed

import org.json.JSONObject

/** 启动时向服务端登记本设备的 AB 分组；成功回调 200，失败回调 -1 */
object FeatureLoader {
    fun loadAbCode(callback: Callback3<Int>) =
        BaseRequest.post("FeatureLoader.loadAbCode", null, object : BaseRequest.JsonCallback {
            // The response JSON is ignored; only success or failure matters.
            override fun onSuccess(json: JSONObject?) = callback.call(200)

            override fun onFailure(json: JSONObject?) = callback.call(-1)
        })
}
