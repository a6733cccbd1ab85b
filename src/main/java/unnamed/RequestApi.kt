/*
 * Each method posts through BaseRequest under the name RequestApi plus the method name. Only
 * report sends a body, its params. Callers get the answer on their JsonCallback.
 */
package unnamed

import org.json.JSONObject

/** 启动与推送用到的接口：广告开关、应用配置、推送标签、归因上报 */
class RequestApi {
    /**
     * Prefixing with the class name keeps these request names apart from those of other callers of
     * BaseRequest.
     */
    private fun post(api: String, body: JSONObject?, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("RequestApi.$api", body, callback)

    fun fetchAdOpenState(callback: BaseRequest.JsonCallback) = post("fetchAdOpenState", null, callback)

    fun fetchAppConfig(callback: BaseRequest.JsonCallback) = post("fetchAppConfig", null, callback)

    fun queryTags(callback: BaseRequest.JsonCallback) = post("queryTags", null, callback)

    fun report(params: JSONObject, callback: BaseRequest.JsonCallback) = post("report", params, callback)
}
