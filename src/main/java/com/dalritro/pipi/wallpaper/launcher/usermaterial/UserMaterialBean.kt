/*
 * Deserialized holder for the material name assigned at startup.
 */
package com.dalritro.pipi.wallpaper.launcher.usermaterial

import androidx.annotation.Keep

/** 启动时服务端给用户分配的素材：其名称即用户的 uuid（带换发标记时进入换发） */
@Keep
class UserMaterialBean {
    /**
     * Null when the response has no name.
     */
    var materialName: String? = null
}
