/*
 * Fetches the queued image-to-video work items by running queryTaskInQueuePost with the fixed
 * QueryTaskInQueueBlock body on an IO coroutine. Its own SupervisorJob detaches it from the
 * receiver scope, and await returns the list or rethrows the error.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.internal.NetDeferred
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VWorkItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

import unnamed.StringDecoder

suspend fun CoroutineScope.queryTaskInQueue(): List<I2VWorkItem> {
    val path = StringDecoder.decode("")
    val block = QueryTaskInQueueBlock
    return NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
        queryTaskInQueuePost(path, null, block)
    }).await()
}
