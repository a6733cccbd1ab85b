/*
 * Builds a request from a URL suffix by passing five key-value pairs to BaseRequest, one of whose
 * values is a JSON body made by buildJson; the keys and the other values come from
 * StringDecoder.decode.
 */
package com.brimelor.base.bigdata

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONObject
import unnamed.BaseRequest
import unnamed.StringDecoder

@Keep
data class BigDataCheckPhotoReq(val urlSuffix: String) : BaseRequest(
    StringDecoder.decode("") to StringDecoder.decode(""),
    StringDecoder.decode("") to StringDecoder.decode(""),
    StringDecoder.decode("") to StringDecoder.decode(""),
    StringDecoder.decode("") to buildJson(urlSuffix),
    StringDecoder.decode("") to StringDecoder.decode("")
) {

    companion object {

        /**
         * Puts the one suffix into a one-element JSON array under a single key and returns the
         * serialized object, so "a.jpg" yields an object holding the array ["a.jpg"].
         */
        fun buildJson(urlSuffix: String): String {
            return JSONObject().apply {

                put(StringDecoder.decode(""), JSONArray().apply {
                    put(urlSuffix)
                })

            }.toString()
        }
    }
}
