/*
 * Each widget entry carries a fixed integer code; QUICK_ENTRY is 1.
 */
package com.dalritro.pipi.wallpaper.widget

/** 添加桌面组件的入口，[code] 随添加成功的回调广播带回 [AddWidgetReceiver] */
enum class AddWidgetRequestCode(val code: Int) {
    QUICK_ENTRY(1)
}
