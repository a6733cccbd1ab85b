/*
 * Keeps the last material bean fetched in one process-wide field. When asked, it either serves
 * that bean or requests the widget list, parses one JSON string field with Gson, stores the result
 * and calls back.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.widget.elments.quick_entry.MaterialWidgetBean
import org.json.JSONObject

/**
 * 快速入口组件的素材（一个分类与其中的素材）。cached 为 true 且已有素材时直接回调它，
 * 否则向服务端取下一组（组件上的“换一换”由此换到下一组）。
 */
object MaterialWidgetLoader {
    private var material: MaterialWidgetBean? = null

    fun load(cached: Boolean, callback: (MaterialWidgetBean) -> Unit) {
        // With cached false, any stored bean is ignored and a new request is always made.
        material?.takeIf { cached }?.let { return callback(it) }
        ApiRequests().requestWidgetList(object : BaseRequest.JsonCallback {
            override fun onSuccess(json: JSONObject?) {
                val bean = json?.let {
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), MaterialWidgetBean::class.java)
                } ?: return
                material = bean
                callback(bean)
            }

            // A failed request calls nothing back, so the caller hears only of successes.
            override fun onFailure(json: JSONObject?) {}
        })
    }
}
