/*
 * Tries Net's default converter first and falls back to Gson only when it throws ConvertException.
 */
package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

/** 把整个应答体按 JSON（Gson）解析成请求的类型；HTTP 错误码按默认转换器处理 */
class JsonConverter : NetConverter {
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            NetConverter.onConvert<R>(succeed, response)
        } catch (e: ConvertException) {
            // Reads the body as a string; a missing body passes null to Gson.
            GsonUtils.fromJson<R>(response.body?.string(), succeed)
        }
    }
}
