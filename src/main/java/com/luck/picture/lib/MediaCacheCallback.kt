/*
 * Turns a copy callback into the result of a suspended coroutine. A failure shows a toast and
 * resumes with false. A success stores the target file's absolute path on the media item and
 * resumes with true.
 */
package com.luck.picture.lib

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import unnamed.CopyCallback
import unnamed.StringDecoder
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MediaCacheCallback(
    private val media: LocalMedia,
    private val file: File,
    private val continuation: Continuation<Boolean>
) : CopyCallback<File, Any> {
    override fun onError(error: Any?) {
        ToastUtils.showShort(StringDecoder.decode(""))
        continuation.resume(false)
    }

    override fun onSuccess(result: File) {
        // The path comes from the file given at construction, not from the callback's result
        // argument.
        media.cacheFileName = file.absolutePath
        continuation.resume(true)
    }
}
