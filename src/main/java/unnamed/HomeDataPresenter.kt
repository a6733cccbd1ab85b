/*
 * Requests material details, category material pages, banners, categories and search results, and
 * parses a field of each JSON response into beans with Gson. Each callback reads view at the
 * moment the response arrives and casts it to HomeItemView or CategoryView. If view is null or of
 * another type, the result is dropped. Only material details are cached, in memory and keyed by
 * ID, and only after a parse that returns non-null. Failures call onLoadFailed, except for detail
 * and banner loads.
 */
package unnamed

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.HomeBannerBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import org.json.JSONObject

/**
 * 首页数据加载器
 * 请求素材、Banner、分类等数据，并通过 [view] 回调展示结果。
 */
class HomeDataPresenter(var view: BaseView?) {

    /** 素材详情内存缓存，key=materialId */
    private val materialCache = HashMap<String, MaterialBean>(8)

    /**
     * 根据 ID 加载素材详情（带内存缓存）。
     * 若 [materialCache] 已有缓存则直接回调，否则发起网络请求并写入缓存。
     *
     * @param materialId 素材 ID
     * @param block      查询到数据后的回调
     */
    fun loadMaterialDetail(materialId: String, block: (MaterialBean) -> Unit) {
        // An empty ID returns without calling block or touching the cache.
        if (TextUtils.isEmpty(materialId)) return
        // A cache hit invokes block synchronously and skips both the loading indicator and the
        // request.
        if (materialCache.containsKey(materialId)) {
            val cached = materialCache[materialId]
            if (cached != null) {
                block.invoke(cached)
                return
            }
        }
        // showLoading here is balanced by hideLoading in both onSuccess and onFailure.
        AdReporter3.showLoading()
        val params = JSONObject()
        params.put(StringDecoder.decode(""), materialId)
        // The cache is written only on success, so two calls for the same uncached ID made before
        // any response both go to the network.
        JsonRequester().getMaterialDetail(params, object : BaseRequest.JsonCallback {

            override fun onSuccess(jsonObject: JSONObject?) {
                AdReporter3.hideLoading()
                if (jsonObject != null) {
                    val materialBean: MaterialBean? = GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        MaterialBean::class.java
                    )
                    // A null parse result leaves block uncalled and nothing cached, though the
                    // loading indicator has already been hidden.
                    if (materialBean != null) {
                        block.invoke(materialBean)
                        // block runs before the cache write, so an exception thrown from block
                        // skips caching.
                        materialCache[materialId] = materialBean
                    }
                }
            }

            override fun onFailure(jsonObject: JSONObject?) {
                AdReporter3.hideLoading()
            }
        })
    }

    /**
     * 按分类加载素材列表。
     *
     * @param categoryBean 分类信息，取其 [CategoryBean.modelCode] 和 [CategoryBean.categoryCode]
     * @param currentPage  页码
     * @param limit        每页数量，默认 10
     * @param isLoadMore   以 1/0 传给接口
     */
    fun loadCategoryMaterials(
        categoryBean: CategoryBean,
        currentPage: Int,
        limit: Int = 10,
        isLoadMore: Boolean = false
    ) {
        val params = JSONObject()
        // Null codes are sent as empty strings rather than being left out.
        params.put(StringDecoder.decode(""), categoryBean.modelCode ?: "")
        params.put(StringDecoder.decode(""), categoryBean.categoryCode ?: "")
        params.put(StringDecoder.decode(""), currentPage)
        params.put(StringDecoder.decode(""), limit)
        params.put(StringDecoder.decode(""), if (isLoadMore) 1 else 0)
        HomeApi.getCategoryMaterials(params, object : BaseRequest.JsonCallback {

            override fun onSuccess(jsonObject: JSONObject?) {
                // A null response gives a null list, which is replaced by an empty one below.
                val materialList: ArrayList<MaterialBean>? =
                    if (jsonObject == null) null
                    else GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(MaterialBean::class.java)
                    )
                // A view that is null or not a HomeItemView drops the result and nothing is
                // reported.
                val homeView = view as? HomeItemView ?: return
                val materialBeans = ArrayList<MaterialBean>()
                // Copying into a fresh ArrayList always hands the view a non-null list; a null
                // parse, for example, arrives as an empty list.
                materialBeans.addAll(materialList ?: ArrayList())
                homeView.execHomeItemList(materialBeans)
            }

            override fun onFailure(jsonObject: JSONObject?) {
                // With a null view the failure goes unreported.
                view?.onLoadFailed()
            }
        })
    }

    /**
     * 加载首页 Banner 列表。
     *
     * @param bannerCode 请求参数
     */
    fun loadBanners(bannerCode: String) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), bannerCode)
        HomeApi.getBanners(params, object : BaseRequest.JsonCallback {

            override fun onSuccess(jsonObject: JSONObject?) {
                // The parsed list, possibly null, is passed straight to onBannerLoaded and is not
                // replaced with an empty list.
                val bannerList: ArrayList<HomeBannerBean>? =
                    if (jsonObject == null) null
                    else GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(HomeBannerBean::class.java)
                    )
                (view as? HomeItemView)?.onBannerLoaded(bannerList)
            }

            // Banner failures are ignored and the view is not notified.
            override fun onFailure(jsonObject: JSONObject?) {}
        })
    }

    /**
     * 加载分类列表。
     *
     * @param bannerCode 请求参数
     */
    fun loadCategories(bannerCode: String) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), bannerCode)
        HomeApi.getCategories(params, object : BaseRequest.JsonCallback {

            override fun onSuccess(jsonObject: JSONObject?) {
                // A null response or parse result becomes an empty list before it reaches
                // CategoryView.
                val categoryList: ArrayList<CategoryBean>? =
                    if (jsonObject == null) null
                    else GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(CategoryBean::class.java)
                    )
                (view as? CategoryView)?.showCategories(categoryList ?: ArrayList())
            }

            override fun onFailure(jsonObject: JSONObject?) {
                view?.onLoadFailed()
            }
        })
    }

    /**
     * 按关键字搜索素材。
     *
     * @param keyword     搜索关键字
     * @param currentPage 页码
     * @param limit       每页数量，默认 10
     */
    fun searchMaterials(keyword: String, currentPage: Int, limit: Int = 10) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), currentPage)
        params.put(StringDecoder.decode(""), limit)
        params.put(StringDecoder.decode(""), keyword)
        HomeApi.searchMaterials(params, object : BaseRequest.JsonCallback {

            override fun onSuccess(jsonObject: JSONObject?) {
                val materialList: ArrayList<MaterialBean>? =
                    if (jsonObject == null) null
                    else GsonUtils.fromJson(
                        jsonObject.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(MaterialBean::class.java)
                    )
                // Result handling matches loadCategoryMaterials: a view that is not a HomeItemView
                // drops the result, and a null list arrives as an empty one.
                val homeView = view as? HomeItemView ?: return
                val materialBeans = ArrayList<MaterialBean>()
                materialBeans.addAll(materialList ?: ArrayList())
                homeView.execHomeItemList(materialBeans)
            }

            override fun onFailure(jsonObject: JSONObject?) {
                // With a null view the failure goes unreported.
                view?.onLoadFailed()
            }
        })
    }
}
