/*
 * Request block that sets the body to a one-field JSON object holding the request id.
 */
package com.luck.picture.lib

import com.drake.net.request.BodyRequest
import unnamed.StringDecoder

class PassthroughDataBlock(private val reqId: String) : (BodyRequest) -> Unit {
    override fun invoke(builder: BodyRequest) {
        builder.json(StringDecoder.decode("") to reqId)
    }
}
