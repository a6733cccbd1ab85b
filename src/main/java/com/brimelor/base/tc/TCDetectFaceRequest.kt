/*
 * Face detection request: the image plus face-count and minimum-size limits, all mutable.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep

@Keep
data class TCDetectFaceRequest(
        var Image: String,
        var MaxFaceNum: Int = 5, // 最多返回的人脸数目，默认值为5
        var MinFaceSize: Int = 34, // 待检测人脸的最小尺寸，默认34
)
