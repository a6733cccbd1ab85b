/*
 * Base class for serializable list items. It carries a work type, a page number, label and
 * statistics strings, an item kind and a cover ad type, and it derives its unlock mode from
 * execVipFeatures.
 */
package com.brimelor.base.bean

import androidx.annotation.Keep
import com.brimelor.base.helper.ListDataHelper
import java.io.Serializable
import unnamed.ExecInfo

@Keep
abstract class BaseBean : Serializable, ExecInfo {
    // 作品类型
    var wallpaperType = 0
    var pageNo: Int = -1

    var wallpaperExposure: String? = ""

    var wallpaperIntentionPercent: String? = ""

    // 标签
    var primaryLabel: String? = ""

    // 标签
    var secondaryLabel: String? = ""

    // 总作品展示数
    var totalWpShowCntStd: String? = ""

    // 总设置作品交互率
    var totalSetWpInteRate: String? = ""

    var beanType = BeanType.NONE

    var coverAdType = ListDataHelper.ListAdType.NULL

    // 默认则 不需要解锁，就是普通卡片，免费使用
    override fun unlockType(): UnlockType {
        // 0 maps to Advertise and 1 maps to VIP; any other value, negatives included, maps to
        // Free.
        return when (execVipFeatures) {
            0 -> UnlockType.Advertise
            1 -> UnlockType.VIP
            else -> UnlockType.Free
        }
    }

    var effectCode: String? = ""
}
