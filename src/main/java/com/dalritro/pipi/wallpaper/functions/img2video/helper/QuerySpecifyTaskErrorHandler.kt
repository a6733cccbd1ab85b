/*
 * Handles failures of an AndroidScope for a task poll by logging the id, task id and exception
 * message, then resuming the waiting continuation with a failure.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.scope.AndroidScope
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import unnamed.Logger
import unnamed.StringDecoder
import unnamed.PollResult

internal class QuerySpecifyTaskErrorHandler(
    private val id: Int,
    private val taskId: String,
    private val cont: Continuation<PollResult<I2VTaskResult>>
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, e: Throwable) {
        Logger.error(
            StringDecoder.decode(""), StringDecoder.decode(
                ""
            ) + id + StringDecoder.decode(
                ""
            ) + taskId + StringDecoder.decode(
                ""
            ) + e.message
        )
        // The failure is keyed by the numeric id, not taskId, and uses a decoded default message
        // when the exception has none.
        val e1 = PollResult.Failure(id.toString(), e.message ?: StringDecoder.decode(""))
        cont.resume(e1)
    }
}
