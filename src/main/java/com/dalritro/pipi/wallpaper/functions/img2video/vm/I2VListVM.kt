/*
 * Fetches one page of image-to-video items and hands it to a suspending caller, turning any
 * request failure into an empty final page.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.RequestParams
import unnamed.StringDecoder

class I2VListVM : ViewModel() {
    private val placeholder = StringDecoder.decode("")

    // Loads one page; the flag is true when a full page came back, so more pages may follow.
    suspend fun fetchList(page:Int) = suspendCoroutine<Pair<List<I2VListItem>, Boolean>> { cont ->
        scopeNetLife {
            val list = Post<List<I2VListItem>>(StringDecoder.decode("")){
                json(RequestParams(StringDecoder.decode("") to page, StringDecoder.decode("") to PAGE_SIZE))
            }.await()
            // With PAGE_SIZE 10, a 10-item page reports true and a 7-item page reports false.
            cont.resume(list to (list.size >= PAGE_SIZE))
        }.catch {
            // Resuming here keeps the caller from waiting forever and stops further paging.
            cont.resume(emptyList<I2VListItem>() to false)
        }
    }
    companion object {
        private const val PAGE_SIZE = 10
    }

    fun getPlaceholder(): String = placeholder
}
