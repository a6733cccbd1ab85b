/*
 * Each call posts a JSON body through BaseRequest under an API name made of "MineApi." and the
 * method name, for example "MineApi.getWorks". The contact-info call sends a null body.
 */
package unnamed

import org.json.JSONObject

/** “我的”接口：作品列表与删除、外链联系方式 */
class MineApi {
    private fun post(api: String, body: JSONObject?, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("MineApi.$api", body, callback)

    fun getWorks(params: JSONObject, callback: BaseRequest.JsonCallback) = post("getWorks", params, callback)

    fun deleteWorks(params: JSONObject, callback: BaseRequest.JsonCallback) = post("deleteWorks", params, callback)

    fun originalWebVideoUserInfo(callback: BaseRequest.JsonCallback) = post("originalWebVideoUserInfo", null, callback)
}
