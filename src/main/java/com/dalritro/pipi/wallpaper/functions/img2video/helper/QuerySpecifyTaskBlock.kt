/*
 * Builds the request body for a single-task query: the numeric id and the task id become a
 * two-entry JSON object on the BodyRequest.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.helper

import com.drake.net.request.BodyRequest
import unnamed.JsonParams
import unnamed.StringDecoder

internal class QuerySpecifyTaskBlock(
    private val id: Int,
    private val taskId: String
) : Function1<BodyRequest, Unit> {

    override fun invoke(request: BodyRequest) {
        request.json(JsonParams(StringDecoder.decode("") to id, StringDecoder.decode("") to taskId))
    }
}
