/*
 * Converts LocalMedia lists to and from JSON with Gson; decode falls back to an empty list when
 * Gson yields null.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

/** 选中的图片列表与字符串互转，用于页面间传递 */
object IdListCodec {
    fun encode(list: List<LocalMedia>): String = GsonUtils.toJson(list)

    fun decode(text: String): List<LocalMedia> =
        GsonUtils.fromJson<List<LocalMedia>>(text, object : TypeToken<List<LocalMedia>>() {}.type) ?: emptyList()
}
