/*
 * Turns Luban compression callbacks into a suspended coroutine's Boolean result. An error shows a
 * toast and resumes with false. A success logs, records the output path on the media item and
 * resumes with true.
 */
package com.luck.picture.lib

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.constants.Tag
import top.zibin.luban.OnCompressListener
import unnamed.StringDecoder
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MediaCacheListener(
    private val media: LocalMedia,
    private val continuation: Continuation<Boolean>
) : OnCompressListener {
    override fun onStart() {
    }

    override fun onError(e: Throwable) {
        ToastUtils.showShort(StringDecoder.decode(""))
        continuation.resume(false)
    }

    override fun onSuccess(file: File?) {
        Tag.infoTag(StringDecoder.decode(""))
        // A null file leaves an empty cache name, but the call still resumes with true.
        media.cacheFileName = file?.absolutePath.orEmpty()
        continuation.resume(true)
    }
}
