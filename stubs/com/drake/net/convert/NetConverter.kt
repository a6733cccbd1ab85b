// Stand-in for drake Net's NetConverter: turns a response into the requested type; DEFAULT handles
// String, ByteArray, Response and File (download) and maps HTTP error codes to exceptions.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.file
import okhttp3.Response
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? {
            val code = response.code
            return when {
                // In this stub a Response result comes back only for 2xx codes, while Net's
                // DEFAULT returns the Response whatever its code.
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R
                    ByteArray::class.java -> response.body?.bytes() as R
                    Response::class.java -> response as R
                    File::class.java -> response.file() as R
                    else -> throw ConvertException(response, "An exception occurred while converting the NetConverter.DEFAULT")
                }
                // Net's DEFAULT throws ConvertException for any non-2xx result rather than mapping
                // 4xx and 5xx to these exceptions.
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response)
            }
        }
    }
}
