/*
 * Launches another app by package name through its launch intent. open, launch and shareImage all
 * forward to openApp and return its result.
 */
package com.brimelor.wallpaper.utils

import android.content.Context
import android.content.Intent

/** 打开分享目标应用（已安装时启动它） */
object AppLinkHelper {
    enum class AppInfo(val packageName: String) {
        Wechat("com.tencent.mm"),
        DouYin("com.ss.android.ugc.aweme"),
        KS("com.smile.gifmaker")
    }

    /** @return 应用已安装并已启动 */
    fun openApp(context: Context, info: AppInfo): Boolean {
        // getLaunchIntentForPackage gives null when no launchable app with that package is found,
        // so nothing starts.
        val intent = context.packageManager.getLaunchIntentForPackage(info.packageName) ?: return false
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    fun open(context: Context, info: AppInfo) = openApp(context, info)

    fun launch(context: Context, info: AppInfo) = openApp(context, info)

    /** 打开应用，由用户在其中发布已保存到相册的图片 */
    fun shareImage(context: Context, info: AppInfo) = openApp(context, info)
}
