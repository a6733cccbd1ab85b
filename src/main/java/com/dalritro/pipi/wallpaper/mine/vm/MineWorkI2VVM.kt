/*
 * ViewModel for a paged list of image-to-video works with multi-select and batch delete. fetchList
 * wraps a network-scoped POST so callers can suspend until they get a page and a has-more flag.
 * Selection lives in one shared map of item IDs that the toggle and query methods read and write.
 * deleteSelected sends the selected IDs, clears the map and reports the outcome through
 * deleteStatus.
 */
package com.dalritro.pipi.wallpaper.mine.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.RequestParams
import unnamed.StringDecoder

/**
 * 图生视频作品列表 ViewModel
 * 封装加载、选择状态和批量删除逻辑
 */
class MineWorkI2VVM : ViewModel() {

    companion object {
        /**
         * Sent as the page size and also used as the threshold for the has-more flag.
         */
        private const val PAGE_SIZE = 20
    }

    /** 已选中的 ID -> 选中状态 */
    val selectedItems: HashMap<Int, Boolean> = HashMap()

    /** 批量删除结果 LiveData */
    val deleteStatus = MutableLiveData<Boolean>()

    /**
     * 获取作品列表；第二项表示是否可能还有下一页
     */
    suspend fun fetchList(page: Int): Pair<List<I2VWorkItem>, Boolean> =
        suspendCoroutine { cont ->
            scopeNetLife {
                val list = Post<List<I2VWorkItem>>(StringDecoder.decode("")) {
                    json(
                        RequestParams(
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to page,
                            StringDecoder.decode("") to PAGE_SIZE,
                        )
                    )
                }.await()
                // A full page suggests more may follow: 20 items gives true, while 13 gives false.
                cont.resume(Pair(list, list.size >= PAGE_SIZE))
            }.catch {
                // Any failure still resumes the caller, with an empty page and no further pages.
                cont.resume(Pair(emptyList(), false))
            }
        }

    /**
     * 是否有选中项
     */
    fun hasSelected(): Boolean = selectedItems.any { it.value }

    /**
     * 切换选中状态
     */
    fun toggleSelect(id: Int) {
        // A missing ID counts as unselected. Toggling again stores false instead of removing the
        // entry, so readers must check the value.
        selectedItems[id] = !(selectedItems[id] ?: false)
    }

    /**
     * 清空选中
     */
    fun clearSelection() {
        selectedItems.clear()
    }

    /**
     * 是否已选中
     */
    fun isSelected(id: Int): Boolean = selectedItems[id] ?: false

    /**
     * 批量删除选中项；完成后通过 deleteStatus 通知结果
     */
    fun deleteSelected() {
        scopeNetLife {
            // Only entries whose value is true are sent.
            val ids = selectedItems.filter { it.value }.keys.toIntArray()
            Post<String>(StringDecoder.decode("")) {
                json(RequestParams(StringDecoder.decode("") to ids))
            }.await()
            // Selection is cleared on success and on failure alike.
            clearSelection()
            deleteStatus.postValue(true)
        }.catch {
            clearSelection()
            deleteStatus.postValue(false)
        }
    }
}
