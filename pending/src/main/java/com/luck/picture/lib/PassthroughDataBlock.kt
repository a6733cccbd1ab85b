package com.luck.picture.lib

import unnamed.PairParams
import unnamed.RequestBuilder
import unnamed.StringDecoder

class PassthroughDataBlock(private val reqId: String) : (RequestBuilder) -> Unit {
    override fun invoke(builder: RequestBuilder) {
        builder.baseRequest = PairParams(StringDecoder.decode("") to reqId)
    }
}
