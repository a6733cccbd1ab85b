package com.brimelor.base.bigdata

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 提交检测照片的接口响应数据
 */
@Serializable
@Keep
data class BigDataSubmitCheckPhotoResp(

    var requestId: String

)
