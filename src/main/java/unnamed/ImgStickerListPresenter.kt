/*
 * Sends one page request per call with the category's two codes, the page and the page size, and
 * parses the list from one string field of the reply with Gson. The result goes to whichever view
 * is attached when the reply arrives, or nowhere after detachView.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import org.json.JSONObject

/** 按分类分页加载贴纸模板，交给 [ImgStickerListView] */
class ImgStickerListPresenter {
    private var view: ImgStickerListView? = null

    fun attachView(view: ImgStickerListView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun loadStickerList(category: CategoryBean, page: Int, pageSize: Int) {
        // A null modelCode or categoryCode is sent as an empty string.
        ImgStickerApi.requestStickers(
            JSONObject()
                .put(StringDecoder.decode(""), category.modelCode ?: "")
                .put(StringDecoder.decode(""), category.categoryCode ?: "")
                .put(StringDecoder.decode(""), page)
                .put(StringDecoder.decode(""), pageSize),
            object : BaseRequest.JsonCallback {
                // A failed request never reaches the view.
                override fun onFailure(json: JSONObject?) {}

                override fun onSuccess(json: JSONObject?) {
                    val list = json?.let {
                        GsonUtils.fromJson<ArrayList<ImgStickerBean>>(
                            it.optString(StringDecoder.decode("")),
                            GsonUtils.getListType(ImgStickerBean::class.java)
                        )
                    }
                    // A null body or a null parse result becomes an empty list, so the view hears
                    // back on each success.
                    view?.onImagesLoaded(list ?: arrayListOf())
                }
            }
        )
    }
}
