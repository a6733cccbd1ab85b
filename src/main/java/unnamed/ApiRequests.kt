/*
 * Groups the app's server calls as thin wrappers. Each one sends its JSON body, or none, through
 * BaseRequest.post under the API name "ApiRequests.<method>", and the callback gets the reply on
 * the main thread.
 */
package unnamed

import org.json.JSONObject

/** 应用接口：素材、组件、支付、抠图等，各自把参数发到服务端 */
class ApiRequests {
    /**
     * The name travels in the X-Api header; for example, captureImg posts as
     * "ApiRequests.captureImg". A null body goes out as an empty JSON object.
     */
    private fun post(api: String, body: JSONObject?, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("ApiRequests.$api", body, callback)

    fun request(callback: BaseRequest.JsonCallback) = post("request", null, callback)

    fun request(params: JSONObject, callback: BaseRequest.JsonCallback) = post("request", params, callback)

    fun requestMaterials(callback: BaseRequest.JsonCallback) = post("requestMaterials", null, callback)

    fun fetchMaterials(callback: BaseRequest.JsonCallback) = post("fetchMaterials", null, callback)

    fun requestMaterialDetail(params: JSONObject, callback: BaseRequest.JsonCallback) =
        post("requestMaterialDetail", params, callback)

    fun requestWidgetList(callback: BaseRequest.JsonCallback) = post("requestWidgetList", null, callback)

    fun captureImg(params: JSONObject, callback: BaseRequest.JsonCallback) = post("captureImg", params, callback)

    fun queryProducts(params: JSONObject, callback: BaseRequest.JsonCallback) = post("queryProducts", params, callback)

    fun checkOrder(params: JSONObject, callback: BaseRequest.JsonCallback) = post("checkOrder", params, callback)

    fun report(params: JSONObject, callback: BaseRequest.JsonCallback) = post("report", params, callback)
}
