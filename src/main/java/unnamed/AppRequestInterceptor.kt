/*
 * Adds the X-App-Params header only when HeaderManager returns headers; otherwise the request goes
 * out unchanged.
 */
package unnamed

import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest

/** 给每个请求带上公共参数（[HeaderManager] 提供的 JSON，放在请求头 X-App-Params） */
class AppRequestInterceptor : RequestInterceptor {
    override fun interceptor(request: BaseRequest) {
        HeaderManager.getHeaders()?.let { request.addHeader("X-App-Params", it.toString()) }
    }
}
