/*
 * An OkHttp interceptor that sends the request again while the response is not successful, meaning
 * its code is outside 200–299.
 */
package unnamed

import androidx.annotation.IntRange
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

class RetryInterceptor(@IntRange(from = 1) var retryCount: Int = 3) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //第一次执行
        var response = chain.proceed(request)
        // With retryCount 3 and a server that always fails, proceed runs four times and the fourth
        // failing response is returned.
        var nowCount = 0
        //当失败后进行重试操作
        while (!response.isSuccessful && nowCount < retryCount) {
            // Each discarded response is closed before the next attempt so its connection is
            // released.
            nowCount++
            response.closeQuietly()
            //进行重试
            response = chain.proceed(request)
        }
        return response
    }
}
