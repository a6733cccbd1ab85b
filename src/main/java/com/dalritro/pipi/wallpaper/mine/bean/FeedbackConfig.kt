/*
 * Lists of feedback reasons, filled by deserialization.
 */
package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep

/** 结果页反馈弹窗的选项：满意与不满意的理由 */
@Keep
class FeedbackConfig {
    /**
     * Either list is null when the config leaves it out.
     */
    var goodIdeas: List<String>? = null
    var badIdeas: List<String>? = null
}
