package com.brimelor.base.tc

import androidx.annotation.Keep

@Keep
data class TCDetectFaceAttributesResponse(
    val Response: TCDetectFaceAttributesChildResponse
)
