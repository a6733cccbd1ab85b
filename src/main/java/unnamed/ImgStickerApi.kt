/*
 * Posts to BaseRequest under fixed ImgStickerApi keys, passing the caller's params and callback
 * through unchanged.
 */
package unnamed

import org.json.JSONObject

/** 贴纸接口：分类与分类下的贴纸模板 */
object ImgStickerApi {
    fun requestCategories(params: JSONObject, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("ImgStickerApi.requestCategories", params, callback)

    fun requestStickers(params: JSONObject, callback: BaseRequest.JsonCallback) =
        BaseRequest.post("ImgStickerApi.requestStickers", params, callback)
}
