/*
 * Describes one material: model, video, thumbnail, VIP status and sticker layouts. It maps onto
 * ExecItem keyed by video number, and the mix helpers pick the first layout of a given type.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.brimelor.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerLayout

import unnamed.ExecItem

@Keep
open class MaterialBean(
    val modelCode: String? = "",//模特编码
    val gender: Int = -1,// 性别
    val activityId: String? = "",//活动ID
    val materialId: String? = "",//素材ID
    val name: String? = "",//素材名称
    val thumbUrl: String? = "",//预览图
    val videoNo: String? = "",//视频编号
    val videoUrl: String? = "",//视频路径
    val vipStatus: Int = 0,//vip状态
    var isClick: Boolean = false,// 是否被点击
    val layoutInfos: List<ImgStickerLayout> = emptyList(),
    val faceType: Int = 0,  // 0,普通素材，1,支持双人
    val photoFaceResp: PhotoFaceResp? = null,   // 帮勾选
    // 推荐广告位
    var redirectInfo: List<RedirectInfo>? = null
) : BaseBean(), ExecItem {

    /**
     * A null videoNo falls back to an empty string rather than null.
     */
    override val execId: String get() = videoNo ?: ""
    override val execVipFeatures: Int get() = vipStatus
    /**
     * Always 0 for materials, whatever their content.
     */
    override val itemType: Int get() = 0
    override val extName: String get() = name ?: ""

    /**
     * The url of the first layout with type 2, or empty when there are no layouts, none match or
     * its url is null.
     */
    fun getMixImgUrl(): String =
        if (layoutInfos.isNotEmpty()) layoutInfos.firstOrNull { it.type == 2 }?.url ?: "" else ""

    /**
     * The same search with layout type 1.
     */
    fun getMixVideoUrl(): String =
        if (layoutInfos.isNotEmpty()) layoutInfos.firstOrNull { it.type == 1 }?.url ?: "" else ""

    /**
     * Only faceType 1 (two-person support) counts; any other value is single.
     */
    fun isDualFaceType() = faceType == 1
}
