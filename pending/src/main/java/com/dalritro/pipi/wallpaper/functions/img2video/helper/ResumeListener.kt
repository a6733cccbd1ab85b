package com.dalritro.pipi.wallpaper.functions.img2video.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.LogHelper
import unnamed.ResultListener
import unnamed.StringDecoder

class ResumeListener(private val continuation: Continuation<String>) : ResultListener {
    override fun onMessage(message: String) {
        LogHelper.log(StringDecoder.decode(""), StringDecoder.decode("") + message)
        continuation.resume(message)
    }

    override fun onClear() {
        continuation.resume("")
    }
}
