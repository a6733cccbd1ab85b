/*
 * Mutable holder for query pairs, signed-header pairs and body text, all empty by default.
 */
package com.brimelor.base.tc

import androidx.annotation.Keep
import kotlin.Pair

@Keep
data class SignRequestInfo(
    var queryList: ArrayList<Pair<String, String>> = arrayListOf(),
    var signedHeadersList: ArrayList<Pair<String, String>> = arrayListOf(),
    var requestBodyStr: String = ""
)
