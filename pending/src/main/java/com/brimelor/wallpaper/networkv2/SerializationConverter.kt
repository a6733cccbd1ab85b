package com.brimelor.wallpaper.networkv2

import androidx.core.text.util.EncodeUtils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.Converter
import unnamed.JsonFactory
import unnamed.RequestTypes
import unnamed.ResultType
import unnamed.SerializerLookup
import unnamed.StringDecoder
import unnamed.u95
import java.io.IOException
import java.lang.reflect.Type

/**
 * 先交给默认转换器处理，失败后按响应码解析响应体的转换器
 *
 * [successKey] 表示请求是否成功的字段key
 *
 * [codeKey] code对应的字段key
 *
 * [messageKey] 失败的message对应的字段key
 */
class SerializationConverter(
    val successKey: String = StringDecoder.解码(""),
    val codeKey: String = StringDecoder.解码(""),
    val messageKey: String = StringDecoder.解码("")
) : Converter {

    companion object {
        val jsonDecoder: u95 = JsonFactory.渆渆渆渆渆 {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> decode(json: String, type: ResultType): R {
        return jsonDecoder.渆渆渆渆渆(
            SerializerLookup.serializerFor(u95.曓嚫曓嚫曓.曓嚫曓嚫曓(), type),
            json
        ) as R
    }

    @Throws(IOException::class)
    override fun <R> convert(type: Type, response: Response): R? {
        return try {
            Converter.convert<R>(type, response)
        } catch (e: ConvertException) {
            val code = response.code
            when {
                code in 200..299 -> {
                    val body = if (AppConfig.isDebug()) {
                        response.body?.string()
                    } else {
                        EncodeUtils.aDe3(response.body?.string())
                    }
                    if (body == null) return null
                    val method =
                        RequestTypes.resultType(response.request)
                            ?: throw ConvertException(response, StringDecoder.解码(""))
                    try {
                        val jsonObject = JSONObject(body)
                        if (jsonObject.getBoolean(successKey)) {
                            val dataValue = jsonObject.getString(StringDecoder.解码(""))
                            decode<R>(dataValue, method)
                        } else {
                            val error = jsonObject.optString(
                                messageKey,
                                NetConfig.app.getString(com.drake.net.R.string.no_error_message)
                            )
                            throw ResponseException(response, error, null, code)
                        }
                    } catch (e: JSONException) {
                        // 响应体不是JSON对象时直接整体解析
                        decode<R>(body, method)
                    }
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, StringDecoder.解码(""))
            }
        }
    }
}
