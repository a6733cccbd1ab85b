/*
 * Each method posts through BaseRequest under the key JsonRequester. plus its name, sending the
 * caller's JSON as the body.
 */
package unnamed

import org.json.JSONObject

/** 换脸任务与素材详情接口 */
class JsonRequester {
    private fun post(api: String, body: JSONObject?, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("JsonRequester.$api", body, callback)

    /**
     * Sends no body, unlike the other calls.
     */
    fun request(callback: BaseRequest.JsonCallback) = post("request", null, callback)

    fun getMaterialDetail(params: JSONObject, callback: BaseRequest.JsonCallback) =
        post("getMaterialDetail", params, callback)

    /**
     * submit, query and cancel each send the task JSON exactly as the caller built it.
     */
    fun submit(task: JSONObject, callback: BaseRequest.JsonCallback) = post("submit", task, callback)

    fun query(task: JSONObject, callback: BaseRequest.JsonCallback) = post("query", task, callback)

    fun cancel(task: JSONObject, callback: BaseRequest.JsonCallback) = post("cancel", task, callback)
}
