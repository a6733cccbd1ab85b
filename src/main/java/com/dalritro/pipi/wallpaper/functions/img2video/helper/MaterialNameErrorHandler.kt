/*
 * On a failed request it resumes the waiting continuation with an empty string, so the suspended
 * caller still completes instead of hanging.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.scope.AndroidScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MaterialNameErrorHandler(private val continuation: Continuation<String>) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        continuation.resume("")
    }
}
