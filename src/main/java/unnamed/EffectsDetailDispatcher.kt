/*
 * Works out which material list the effects detail screen should show, based on how the screen was
 * started, and hands it to a callback. A widget start fetches one material by an id taken from the
 * intent and wraps it in a one-item list whose category comes from intent extras. A first-launch
 * start fetches the widget material list from the network. Any other start reuses a list already
 * held by EffectsDetailAct.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialListBean
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.MaterialWidgetBean
import org.json.JSONObject

class EffectsDetailDispatcher(
        mAct: EffectsDetailAct
) {

    /**
     * In the WIDGET and FIRST_LAUNCH cases, pz runs later from a network callback, and only when
     * the response parses to a bean; on failure it is never called.
     */
    fun dispatchScene(scene: EffectsDetailAct.StartScene, intent: Intent, pz: (MaterialListBean) -> Unit) {
        when (scene) {
            EffectsDetailAct.StartScene.WIDGET -> {
                AdReporter3.reportEntry()
                val oneClickId = intent.getStringExtra(EffectsDetailAct.EXTRA_ONE_CLICK_ID)
                val widgetCategoryCode = intent.getStringExtra(StringDecoder.decode(""))
                val widgetCategoryName = intent.getStringExtra(StringDecoder.decode(""))
                // With an empty or missing id, no request is made and pz is not called for this
                // start.
                if (!TextUtils.isEmpty(oneClickId)) {
                    val categoryObj = JSONObject().apply {
                        put(StringDecoder.decode(""), oneClickId)
                    }
                    ApiRequests().requestMaterialDetail(categoryObj, object : BaseRequest.JsonCallback {
                        override fun onSuccess(data: JSONObject?) {
                            AdReporter3.close()
                            if (data != null) {
                                val bean = GsonUtils.fromJson(
                                        data.optString(StringDecoder.decode("")),
                                        MaterialBean::class.java)
                                if (bean != null) {
                                    // The fetched material becomes a one-item list, and its
                                    // category name and code come from the intent rather than from
                                    // the response.
                                    val materialList = arrayListOf(bean)
                                    val categoryBean = CategoryBean().apply {
                                        categoryName = widgetCategoryName
                                        categoryCode = widgetCategoryCode
                                    }
                                    pz.invoke(MaterialListBean(categoryBean, materialList, 0))
                                }
                            }
                        }

                        // Failure only calls close; no list is delivered.
                        override fun onFailure(data: JSONObject?) {
                            AdReporter3.close()
                        }
                    })
                }
            }
            EffectsDetailAct.StartScene.FIRST_LAUNCH -> {
                AdReporter3.reportEntry()
                ApiRequests().requestWidgetList(object : BaseRequest.JsonCallback {
                    override fun onSuccess(data: JSONObject?) {
                        AdReporter3.close()
                        if (data != null) {
                            val bean = GsonUtils.fromJson(data.optString(StringDecoder.decode("")),
                                    MaterialWidgetBean::class.java)
                            if (bean != null) {
                                // orEmpty turns a missing materialList into an empty one, so the
                                // category is still delivered, just with no materials.
                                val materialListBean = bean.materialList.orEmpty().toMutableList() as ArrayList<MaterialBean>
                                val categoryBean = CategoryBean().apply {
                                    categoryName = bean.categoryName
                                    categoryCode = bean.categoryCode
                                }
                                pz.invoke(MaterialListBean(categoryBean, materialListBean, 0))
                            }
                        }
                    }

                    // Failure only calls close; no list is delivered.
                    override fun onFailure(data: JSONObject?) {
                        AdReporter3.close()
                    }
                })
            }
            else -> {
                // This case runs synchronously, and a null stored list means pz is not called.
                EffectsDetailAct.getMaterialListBean()?.let {
                    pz.invoke(it)
                }
            }
        }
    }


}
