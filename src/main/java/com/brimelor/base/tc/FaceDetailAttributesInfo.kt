package com.brimelor.base.tc

import androidx.annotation.Keep

/** 人脸属性检测中一张脸的属性 */
@Keep
data class FaceDetailAttributesInfo(
    val Eye: Eye?,
    val Eyebrow: Eyebrow?,
    val Hair: HairAttributes?,
    val Hat: Hat?,
    val HeadPose: HeadPose?,
    val Mouth: Mouth?
)
