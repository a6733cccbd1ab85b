/*
 * Each endpoint posts its params through BaseRequest under the key HomeApi. plus the method name,
 * passing the caller's callback through untouched.
 */
package unnamed

import org.json.JSONObject

/** 首页接口：分类、分类下的素材、Banner、素材搜索 */
object HomeApi {
    /**
     * Callers build the params JSON; nothing here adds or checks fields.
     */
    private fun post(api: String, params: JSONObject, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("HomeApi.$api", params, callback)

    fun getCategories(params: JSONObject, callback: BaseRequest.JsonCallback) = post("getCategories", params, callback)

    fun getCategoryMaterials(params: JSONObject, callback: BaseRequest.JsonCallback) =
        post("getCategoryMaterials", params, callback)

    fun getBanners(params: JSONObject, callback: BaseRequest.JsonCallback) = post("getBanners", params, callback)

    fun searchMaterials(params: JSONObject, callback: BaseRequest.JsonCallback) = post("searchMaterials", params, callback)
}
