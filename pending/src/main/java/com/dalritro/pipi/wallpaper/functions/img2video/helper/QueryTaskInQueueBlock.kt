package com.dalritro.pipi.wallpaper.functions.img2video.helper

import unnamed.JsonParams
import unnamed.RequestBuilder
import unnamed.StringDecoder

internal object QueryTaskInQueueBlock : Function1<RequestBuilder, Unit> {

    override fun invoke(request: RequestBuilder) {
        request.body(
            JsonParams(
                StringDecoder.decode("") to StringDecoder.decode(""),
                StringDecoder.decode("") to 0
            )
        )
    }
}
