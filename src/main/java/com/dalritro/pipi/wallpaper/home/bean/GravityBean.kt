/*
 * Serializable wallpaper model that extends BaseBean and implements ExecItem. It presents id as
 * execId (a string), type as itemType and vipFeatures as execVipFeatures, while execAuthorPhoto is
 * always null. Other fields hold counts, a preview, a size, an image group list and flags.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean
import unnamed.ExecItem
import unnamed.StringDecoder

@Keep
class GravityBean(
    var type: Int = 0,
) : BaseBean(), ExecItem {
    var id: Int = 0

    var depth: Int = 0

    // 下载次数
    var downloadCount: Int = 0

    // 点赞次数
    var likeCount: Int = 0

    // 预览图片内容
    var previewImage: String? = null

    // 资源大小
    var size: Long = 0


    var wallpaperName: String? = null

    // 资源内容
    var imageGroup: ArrayList<GravityGroup>? = null


    // 是否需要遮罩
    var maskAble: Boolean = false

    // 来源
    var sourceType: Int = 0

    var xlist: ArrayList<Float>? = null

    var fm = true

    var mb = false

    /**
     * Only this class can set it, and the shown code never does, so it stays 0 unless the base
     * class or deserialization fills it.
     */
    var vipFeatures : Int = 0
        private set

    /**
     * For example, id 42 gives execId "42".
     */
    override val execId: String
        get() = id.toString()

    override val itemType get() = type

    override val execVipFeatures get() = vipFeatures

    /**
     * Lists every field in declaration order, starting with type.
     */
    override fun toString(): String {
        return StringDecoder.decode("") + type + StringDecoder.decode("") + id +
                StringDecoder.decode("") + depth + StringDecoder.decode("") +
                downloadCount + StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage + StringDecoder.decode("") +
                size + StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + imageGroup + StringDecoder.decode("") +
                maskAble + StringDecoder.decode("") + sourceType +
                StringDecoder.decode("") + xlist + StringDecoder.decode("") + fm +
                StringDecoder.decode("") + mb + StringDecoder.decode("") + vipFeatures + ")"
    }

    override val execAuthorPhoto: AuthorBean? get() = null
}
