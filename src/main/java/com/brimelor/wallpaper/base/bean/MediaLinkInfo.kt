/*
 * Four nullable link fields, each null until set. Nothing here checks or formats them.
 */
package com.brimelor.wallpaper.base.bean

import androidx.annotation.Keep

/** 外部链接信息：QQ 群、抖音、快手账号与客服 */
@Keep
class MediaLinkInfo {
    var qqGroupKey: String? = null
    var douYinUserId: String? = null
    var kuaiShouUserId: String? = null
    var customerKey: String? = null
}
