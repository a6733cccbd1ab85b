// Stand-in for drake Net's NetConfig (com.github.liangjingkanji:Net, not served): global client, host, converter, interceptor.
package com.drake.net

import android.app.Application
import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Application
    var host: String = ""
    var debug = false
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter
    var requestInterceptor: RequestInterceptor? = null

    /** [config] builds the client; its extensions in com.drake.net.okhttp set the converter and interceptor. */
    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        context?.let { app = it.applicationContext as Application }
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
