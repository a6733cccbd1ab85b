/*
 * Bridges listener callbacks to a suspended caller: a message is logged and passed back through
 * the continuation, and a clear resumes the continuation with an empty string.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Listener2
import unnamed.Logger
import unnamed.StringDecoder

class ResumeListener(private val continuation: Continuation<String>) : Listener2 {
    override fun onMessage(message: String) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + message)
        continuation.resume(message)
    }

    override fun onClear() {
        continuation.resume("")
    }
}
