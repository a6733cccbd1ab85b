/*
 * Keeps the list as one JSON string in MmkvStore; each add or remove reads the whole list,
 * rebuilds it and saves it.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia

/** 双人换脸的素材库：用户添加过的照片（同一张只留一份），新的在前，存于 MMKV */
object LibraryMediaStore {
    private const val KEY = "dual_face_user_img_lib"

    fun getMediaList(): List<LocalMedia> =
        GsonUtils.fromJson<List<LocalMedia>>(MmkvStore.getStringOrEmpty(KEY), object : TypeToken<List<LocalMedia>>() {}.type)
            ?: emptyList()

    /**
     * A photo with the same path is removed before prepending, so [A, B] plus B gives [B, A].
     */
    fun addMedia(media: LocalMedia) = save(listOf(media) + getMediaList().filterNot { it.path == media.path })

    fun removeMedia(media: LocalMedia) = save(getMediaList().filterNot { it.path == media.path })

    private fun save(list: List<LocalMedia>) = MmkvStore.putString(KEY, GsonUtils.toJson(list))
}
