/*
 * Turns OkHttp responses into the requested type. It tries NetConverter's default conversion first
 * and falls back only when that throws ConvertException. A 2xx body is read (passed through
 * EncodeUtils.aDe3 outside debug), its success flag is checked, and its data field is decoded with
 * kotlinx.serialization into the request's kType. 4xx, 5xx and any other status each raise a
 * different exception.
 */
package com.brimelor.wallpaper.networkv2

import androidx.core.text.util.EncodeUtils
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.kType
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.StringDecoder
import java.io.IOException
import java.lang.reflect.Type
import kotlin.reflect.KType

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
) : NetConverter {

    companion object {
        /**
         * Shared by every decode call: unknown keys are skipped, and coerceInputValues swaps nulls
         * or unknown enum values for property defaults.
         */
        val jsonDecoder: Json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R> decode(json: String, type: KType): R {
        return jsonDecoder.decodeFromString(
            Json.serializersModule.serializer(type),
            json
        ) as R
    }

    @Throws(IOException::class)
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            // Any exception other than ConvertException passes through unchanged.
            NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            val code = response.code
            // Codes below 200 and codes 300–399 fall to the else branch.
            when {
                code in 200..299 -> {
                    val body = if (AppConfig.isDebug()) {
                        // string() consumes the body, so it is read only once here.
                        response.body?.string()
                    } else {
                        EncodeUtils.aDe3(response.body?.string())
                    }
                    if (body == null) return null
                    val method =
                        response.request.kType
                            ?: throw ConvertException(response, StringDecoder.解码(""))
                    try {
                        val jsonObject = JSONObject(body)
                        if (jsonObject.getBoolean(successKey)) {
                            // If the success or data key is missing, JSONException is thrown, and
                            // the catch below decodes the whole body instead.
                            val dataValue = jsonObject.getString(StringDecoder.解码(""))
                            decode<R>(dataValue, method)
                        } else {
                            val error = jsonObject.optString(
                                messageKey,
                                NetConfig.app.getString(com.drake.net.R.string.no_error_message)
                            )
                            // ResponseException is not a JSONException, so it escapes the inner
                            // catch and reaches the caller.
                            throw ResponseException(response, error, null, code)
                        }
                    } catch (e: JSONException) {
                        // 响应体不是JSON对象时直接整体解析
                        decode<R>(body, method)
                    }
                }
                // For example, a 404 becomes RequestParamsException with the message "404".
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, StringDecoder.解码(""))
            }
        }
    }
}
