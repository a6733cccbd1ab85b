package com.dalritro.pipi.wallpaper.functions.img2video.helper

import unnamed.JsonParams
import unnamed.RequestBuilder
import unnamed.StringDecoder

internal class QuerySpecifyTaskBlock(
    private val id: Int,
    private val taskId: String
) : Function1<RequestBuilder, Unit> {

    override fun invoke(request: RequestBuilder) {
        request.body(JsonParams(StringDecoder.decode("") to id, StringDecoder.decode("") to taskId))
    }
}
