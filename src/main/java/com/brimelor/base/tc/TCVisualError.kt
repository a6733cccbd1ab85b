package com.brimelor.base.tc

import androidx.annotation.Keep

// 开启keep模式，方式被混淆
@Keep
data class TCVisualError(val Code: String, val Message: String)
