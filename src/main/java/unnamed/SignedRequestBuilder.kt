/*
 * Builds GET requests that carry a timestamp header and a sign header derived from that timestamp.
 */
package unnamed

import androidx.core.text.util.AESUtils
import okhttp3.Request

/** 带时间戳与签名请求头的 GET 请求（签名与公共参数里的同法） */
class SignedRequestBuilder(private val timestamp: String) {
    /**
     * toLong throws NumberFormatException on a non-numeric timestamp.
     */
    fun build(url: String): Request = Request.Builder().url(url)
        .header("timestamp", timestamp)
        .header("sign", AESUtils.generateSign(timestamp.toLong(), StringDecoder.decode("")))
        .build()
}
