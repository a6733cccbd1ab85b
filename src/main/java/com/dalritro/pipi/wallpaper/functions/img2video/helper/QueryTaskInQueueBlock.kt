/*
 * Writes a fixed two-entry JSON body, a decoded string value and the number 0, onto a BodyRequest,
 * and holds no state.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.request.BodyRequest
import unnamed.JsonParams
import unnamed.StringDecoder

internal object QueryTaskInQueueBlock : Function1<BodyRequest, Unit> {

    override fun invoke(request: BodyRequest) {
        request.json(
            JsonParams(
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to 0
            )
        )
    }
}
