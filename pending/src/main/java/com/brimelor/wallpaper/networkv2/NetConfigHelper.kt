package com.brimelor.wallpaper.networkv2

import android.content.Context
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import unnamed.AppConfig
import unnamed.AppRequestInterceptor
import unnamed.HostProvider
import unnamed.NetBuilderExt
import java.util.concurrent.TimeUnit

object NetConfigHelper {

    fun init(context: Context) {
        NetConfig.let {
            it.initialize(HostProvider.getHost(), context) {
                connectTimeout(10, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                // 按调试状态设置日志
                NetBuilderExt.设置调试(this, AppConfig.isDebug())
                // 设置请求/响应的序列化/反序列化转换器
                NetBuilderExt.对象转换(this, SerializationConverter())
                // 设置请求拦截器
                NetBuilderExt.添加拦截器(this, AppRequestInterceptor())
                // 添加请求/响应日志拦截器
                addInterceptor(LogRecordInterceptor(AppConfig.isDebug()))
            }
        }
    }
}
