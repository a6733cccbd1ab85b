/*
 * Extends the push payload with layout, copywriting, class name and extra fields, and maps
 * targetPage to a PageTag.
 */
package com.dalritro.pipi.wallpaper.push

import androidx.annotation.Keep
import com.brimelor.wallpaper.base.bean.PageTag

@Keep
class NotificationCustomBean : JpushCustomBean() {
    //布局类型
    var layoutType = 0

    //文案库内容
    var copywritingContent = ""

    //类名
    var className = ""

    //附加字段
    var extra = ""

    //落地页
    fun getTargetPage(): PageTag {
        // 1 is matched on its own, and every other value, including the default 0, falls to else.
        return when (this.targetPage) {
            1 -> PageTag("")
            else -> PageTag("")
        }
    }

}
