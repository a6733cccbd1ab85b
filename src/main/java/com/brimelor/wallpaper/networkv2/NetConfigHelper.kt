/*
 * Sets up the global NetConfig client when init runs: the base host from HostProvider, OkHttp
 * timeouts, debug logging, SerializationConverter for response bodies, AppRequestInterceptor and a
 * log-record interceptor. Requests sent before init runs do not get this host, converter or
 * interceptors.
 */
package com.brimelor.wallpaper.networkv2

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setRequestInterceptor
import unnamed.AppConfig
import unnamed.AppRequestInterceptor
import unnamed.HostProvider
import java.util.concurrent.TimeUnit

object NetConfigHelper {

    fun init(context: Context) {
        NetConfig.let {
            it.initialize(HostProvider.getHost(), context) {
                // A connection must open within 10 s, while reads and writes may each take up to
                // 30 s.
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                // 按调试状态设置日志
                setDebug(AppConfig.isDebug())
                // 设置请求/响应的序列化/反序列化转换器
                setConverter(SerializationConverter())
                // 设置请求拦截器
                setRequestInterceptor(AppRequestInterceptor())
                // 添加请求/响应日志拦截器
                addInterceptor(LogRecordInterceptor(AppConfig.isDebug()))
            }
        }
    }
}
