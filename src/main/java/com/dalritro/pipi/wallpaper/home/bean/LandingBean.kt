/*
 * Holds one landing wallpaper item: its author, counts, preview and source images, VIP flag and
 * element groups. It exposes its id, VIP flag and type through the ExecItem properties, and `make`
 * can only be changed inside the class.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean

import java.util.ArrayList

import unnamed.ExecItem
import unnamed.StringDecoder

@Keep
class LandingBean(
    var type: Int = 0
) : BaseBean(), ExecItem {

    /** 作者 */
    var auhor: String? = null
    var downloadCount: Int = 0
    var elementGroup: ArrayList<LandingElementGroupBean> = arrayListOf()
    var id: Int = 0
    var likeCount: Int = 0
    var make: Boolean = false
        private set
    var previewImage: String? = null
    var size: Int = 0
    var sourceImage: String? = null
    var userMake: Boolean = false
    var vipFeatures: Int = 0
    var wallpaperName: String? = null

    /**
     * Always null, so no author photo is supplied, even when auhor is set.
     */
    override val execAuthorPhoto: AuthorBean? get() = null

    /**
     * The id as a decimal string, e.g. id 42 gives "42".
     */
    override val execId: String get() = id.toString()

    override val execVipFeatures: Int get() = vipFeatures

    /**
     * Returns the constructor's type unchanged.
     */
    override val itemType: Int get() {
        return type
    }

    /**
     * Joins every field, each after a decoded separator string; elementGroup prints through
     * ArrayList's toString, which calls each group's toString.
     */
    override fun toString(): String = "${StringDecoder.decode("")}$type${StringDecoder.decode("")}" +
            "$auhor${StringDecoder.decode("")}$downloadCount" +
            "${StringDecoder.decode("")}$elementGroup${StringDecoder.decode("")}$id" +
            "${StringDecoder.decode("")}$likeCount${StringDecoder.decode("")}" +
            "$previewImage${StringDecoder.decode("")}$sourceImage" +
            "${StringDecoder.decode("")}$size" +
            "${StringDecoder.decode("")}$vipFeatures" +
            "${StringDecoder.decode("")}$wallpaperName" +
            "${StringDecoder.decode("")}$userMake" +
            "${StringDecoder.decode("")}$make)"
}
