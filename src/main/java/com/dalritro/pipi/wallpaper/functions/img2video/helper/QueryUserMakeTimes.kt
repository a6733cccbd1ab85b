/*
 * Posts a request, awaits the converted I2VUserMakeTimesResp, copies its totalNum and remainNum
 * into I2VHelper's shared fields, then logs both values.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.Post
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VUserMakeTimesResp
import kotlinx.coroutines.CoroutineScope
import unnamed.Logger
import unnamed.ResponseConverter
import unnamed.StringDecoder

suspend fun CoroutineScope.queryUserMakeTimes() {

    val resp = Post<I2VUserMakeTimesResp>(StringDecoder.decode("")) {
        converter = ResponseConverter()
    }.await()

    // Both fields are overwritten on each call, and the remaining count is logged before the
    // total.
    I2VHelper.maxConcurrentTasks = resp.totalNum
    I2VHelper.remainingMakeTimes = resp.remainNum

    Logger.info(StringDecoder.decode(""),
        StringDecoder.decode("") + "${I2VHelper.remainingMakeTimes}" + StringDecoder.decode("") + "${I2VHelper.maxConcurrentTasks}")
}
