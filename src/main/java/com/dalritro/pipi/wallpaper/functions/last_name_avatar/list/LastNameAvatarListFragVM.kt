/*
 * Fetches one page of last-name avatar materials with a POST request and turns the network scope
 * into a suspend result. Callers set lastName before calling fetchList, because it is read into
 * the request body; the result pairs the items with a flag telling whether another page may exist.
 */
package com.dalritro.pipi.wallpaper.functions.last_name_avatar.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.dalritro.pipi.wallpaper.functions.last_name_avatar.bean.LastNameAvatarMaterial
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.JsonParams
import unnamed.StringDecoder

class LastNameAvatarListFragVM : ViewModel() {

    var lastName = ""
    var category = ""

    /**
     * Suspends until the scope resumes it: with the parsed list on success, or with an empty list
     * and false on failure, so errors never reach the caller. With PAGE_SIZE 10, ten items give
     * true and seven give false.
     */
    suspend fun fetchList(page: Int) = suspendCoroutine<Pair<List<LastNameAvatarMaterial>, Boolean>> { continuation ->
        scopeNetLife {
            val mTask = Post<List<LastNameAvatarMaterial>>(StringDecoder.decode("")) {
                json(
                    JsonParams(
                        StringDecoder.decode("") to lastName,
                        StringDecoder.decode("") to "",
                        StringDecoder.decode("") to 0,
                        StringDecoder.decode("") to StringDecoder.decode(""),
                        StringDecoder.decode("") to page,
                        StringDecoder.decode("") to PAGE_SIZE
                    )
                )
            }.await()
            // A full page means more items may follow
            continuation.resume(Pair(mTask, mTask.size >= PAGE_SIZE))
        }.catch {
            continuation.resume(Pair(emptyList(), false))
        }
    }

    companion object {
        /**
         * Sent as the requested page size and also used as the full-page threshold.
         */
        private const val PAGE_SIZE = 10
        private val TAG: String = StringDecoder.decode("")
    }
}
