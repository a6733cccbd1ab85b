/*
 * Consumes I2VHelper.pollingFlow and maps each poll result to a helper callback: a Success with
 * video output is reported as success, a Success without it and every Failure are reported as
 * failure, and Running is only logged at debug level.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import unnamed.Logger
import unnamed.PollResult
import unnamed.StringDecoder

/**
 * 开始轮询 Task 的状态
 */
suspend fun startPollingTaskStatus() {
    I2VHelper.pollingFlow.collect {
        when (it) {
            is PollResult.Success -> {
                val taskId = it.data.id
                Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + taskId + StringDecoder.decode(
                    ""
                ))
                // An empty videoResult means the task finished without output, so it is treated as
                // failed.
                if (it.data.videoResult.isEmpty()) {
                    I2VHelper.notifyTaskFailed(taskId, StringDecoder.decode(""))
                } else {
                    I2VHelper.notifyTaskSuccess(taskId, it.data)
                }
            }
            is PollResult.Running -> {
                Logger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + it.data.id + StringDecoder.decode(
                    ""
                ))
            }
            is PollResult.Failure -> {
                Logger.error(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + it.taskId + StringDecoder.decode(
                        "")
                                + it.message
                )
                // A null taskId falls back to an empty string so notifyTaskFailed still runs.
                I2VHelper.notifyTaskFailed(it.taskId ?: "", it.message)
            }
        }
    }
}
