/*
 * Builds the request bodies for the works API, parses the answers with Gson and reports to the
 * view from inside the request callbacks. Each call creates a fresh MineApi. Because load and
 * delete failures reach the same onLoadFailed, the view can tell them apart only by the code
 * passed.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper
import org.json.JSONArray
import org.json.JSONObject

/** “我的作品/我的风格”列表：分页加载与批量删除，结果回给 [view] */
class MineWorkPresenter(private val view: MineWorksView) {

    /** 加载 [type] 类作品的第 [page] 页；失败时回调 onLoadFailed(100) */
    fun loadWorks(type: String, page: Int, limit: Int) {
        val params = JSONObject()
        // Type, page and limit are sent under three decoded keys.
        params.put(StringDecoder.decode(""), type)
        params.put(StringDecoder.decode(""), page)
        params.put(StringDecoder.decode(""), limit)
        MineApi().getWorks(params, object : BaseRequest.JsonCallback {
            override fun onSuccess(json: JSONObject?) {
                val works: ArrayList<MineWorkBean>? = json?.let {
                    // The list arrives as a JSON string inside one field and is parsed a second
                    // time into MineWorkBean items.
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), GsonUtils.getListType(MineWorkBean::class.java))
                }
                // A null body or a null parse gives an empty list rather than an error, so a
                // successful call with no works still reaches onMineWorksLoaded.
                view.onMineWorksLoaded(ArrayList(works.orEmpty().map { MineWorkBeanWrapper(it) }))
            }

            // Any request failure reports code 100, whatever the server sent.
            override fun onFailure(json: JSONObject?) = view.onLoadFailed(100)
        })
    }

    /** 删除作品，成功后 onRefreshDone，失败时 onLoadFailed(200) */
    fun deleteWorks(works: List<MineWorkBean>) {
        val params = JSONObject()
        // Only the ids are sent, as one JSON array. An empty list sends an empty array.
        params.put(StringDecoder.decode(""), JSONArray(works.map { it.id }))
        MineApi().deleteWorks(params, object : BaseRequest.JsonCallback {
            // Success carries no data, so the view has to reload its list itself.
            override fun onSuccess(json: JSONObject?) = view.onRefreshDone()

            override fun onFailure(json: JSONObject?) = view.onLoadFailed(200)
        })
    }
}
