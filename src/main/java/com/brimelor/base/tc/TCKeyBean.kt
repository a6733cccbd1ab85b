/*
 * Holds temporary credentials, and isOk reports whether all three values are present.
 */
package com.brimelor.base.tc

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
data class TCKeyBean(
    var tmpSecretId: String,
    var tmpSecretKey: String,
    var token: String
) {
    fun isOk(): Boolean {
        // An empty id, key or token on its own is enough to return false.
        if (TextUtils.isEmpty(tmpSecretId) || TextUtils.isEmpty(tmpSecretKey) || TextUtils.isEmpty(token)) {
            return false
        }
        return true
    }
}
