/*
 * A serializable, mutable file record; ossFilePath and contentType start empty, the other text
 * fields start null, and size starts at zero.
 */
package com.brimelor.base.oss

import java.io.Serializable

class OssParameters : Serializable {
    var id: String? = null
    var path: String? = null
    var mimeType: String? = null
    var size: Long = 0
    var name: String? = null
    var ossFilePath = ""
    var contentType: String = ""
}
