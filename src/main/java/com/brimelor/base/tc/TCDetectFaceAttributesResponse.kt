package com.brimelor.base.tc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TCDetectFaceAttributesResponse(
    // read as response; the answer names it Response
    @SerializedName("Response")
    val response: TCDetectFaceAttributesChildResponse
)
