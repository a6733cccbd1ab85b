/*
 * Holds state for the image-to-video detail screen: the current list item, one selected media with
 * an Int type tag, and a list of media. Each value is kept in a private mutable live data and
 * exposed as a read-only one, so only this class can post. The post methods use postValue, which
 * may be called from any thread and delivers to observers on the main thread.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.vm

import androidx.lifecycle.ViewModel

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.luck.picture.lib.entity.LocalMedia
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem

import unnamed.StringDecoder

class I2VDetailVM : ViewModel() {
    var currentItem: I2VListItem? = null
    val emptyText: String = StringDecoder.decode("")
    private val _selectedMediaLiveData = UnPeekLiveData<Pair<LocalMedia, Int>>()
    val selectedMediaLiveData: ProtectedUnPeekLiveData<Pair<LocalMedia, Int>>
        get() = _selectedMediaLiveData

    private val _mediaListLiveData = UnPeekLiveData<List<LocalMedia>>()
    val mediaListLiveData: ProtectedUnPeekLiveData<List<LocalMedia>>
        get() = _mediaListLiveData

    /**
     * Falls back to an empty string when no item is set or its name is null.
     */
    val currentItemName: String
        get() = currentItem?.materialName ?: ""

    /**
     * Packs the media and its type into one Pair, so observers get both in a single update.
     */
    fun postSelectedMedia(media: LocalMedia, mediaType: Int) {
        _selectedMediaLiveData.postValue(media to mediaType)
    }

    fun postMediaList(mediaList: List<LocalMedia>) {
        _mediaListLiveData.postValue(mediaList)
    }
}
