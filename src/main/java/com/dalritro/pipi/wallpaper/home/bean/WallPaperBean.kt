/*
 * Holds one wallpaper's data (URLs, counts and their display strings, flags, tags, author, local
 * path) as a mutable bean, and exposes part of it through ExecItem: the overrides read type,
 * vipFeatures, id and author live on each access. getCoverUrl and getBgUrl take the first and
 * second imageGroup entries, returning an empty string whenever the list, the entry or its imgUrl
 * is missing. toString joins decoded labels with most field values.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import com.brimelor.base.bean.BaseBean
import com.brimelor.wallpaper.base.bean.AuthorBean
import unnamed.ExecItem
import unnamed.StringDecoder

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
open class WallPaperBean(var type:Int = 0) :BaseBean(), ExecItem{

    override val itemType: Int
        get() = type

    override val execVipFeatures: Int
        get()  = vipFeatures
    /**
     * Converts the numeric id on each read, so id 42 gives "42" and later changes to id show up.
     */
    override val execId: String
        get() = id.toString()

    /**
     * Null unless author is set, because author starts as null.
     */
    override val execAuthorPhoto: AuthorBean?
        get() = author
    // 下载地址
    var downloadUrl: String? = ""
    // 收藏数
    var collectNum: Int = 0
    /**
     * Set independently of collectNum; nothing here keeps the two in step.
     */
    var collectNumStr: String = ""
    // 设计师名称
    var designer: String = ""
    // 点赞数
    var likeNum: Int = 0
    /**
     * Set independently of likeNum, like collectNumStr.
     */
    var likeNumStr: String = ""
    // 所属关键词
    var tags: String? = ""
    // 下载量
    var downloadNum: Int = 0
    // 壁纸预览图
    var wallpaperImg: String = ""
    // 是否已点赞
    var likeStatus: Boolean = false
    // 壁纸id
    var id: Int = 0
    // 壁纸名称
    var wallpaperName: String = ""
    // 壁纸列表用-是否已收藏
    var collectStatus: Boolean = false
    // 壁纸列表用-图组
    var imageGroup:ArrayList<BigImageBean>? = ArrayList()
    // 壁纸列表用-视频文件大小
    var videoSize: String = ""
    // 壁纸列表用-缩略图
    var reSizeImg : String = ""
    // 壁纸列表用-动态壁纸视频地址
    var videoUrl: String? = ""
    // 分析页-视频预览图片
    var videoImg:String? = ""
    // 原图下载
    var imgUrls: ArrayList<String>? = ArrayList()
    // 每日推荐 卡片时间
    var tagDes:String? = ""
    var tagName:String? = ""
    var tagDayStr:String? = ""
    var rowDoc:String? = ""
    var week:String? = ""
    /**
     * Starts as an empty non-null list, unlike the nullable lists above.
     */
    var wds: ArrayList<KeyWordsBean> = arrayListOf()
    // 权限类型
    var vipFeatures:Int = 0;
    // 我的喜好 预览URL
    var previewImage:String? = ""
    // 分类ID
    var categoryId: Int = 0

    var author:AuthorBean? = null
    // 是否占用
    var isOccupy: Boolean = false
    // 壁纸点击，用于交互
    var isClick: Boolean = false
    // 本地视频壁纸点击自动播放
    var startPlayTime:Long = 0
    // 壁纸选择，用于交互
    var isSelect: Boolean = false

    /**
     * 是否是用户制作的壁纸
     */
    // 是否是用户制作的壁纸
    var userMakeWallpaper: Boolean = false

    // 用户制作的壁纸id
    var userMakeWallpaperId: String? = null

    var make = false//美化功能
    var localPathBean: LocalPathBean? = null

    /**
     * 获取封面高清
     */
    fun getCoverUrl():String {
        // If imageGroup is null, let is skipped and the elvis returns an empty string.
        return imageGroup?.let {
            if (it.size >= 1) {
                // A null entry or a null imgUrl makes the block yield null, which the elvis also
                // turns into an empty string.
                it[0]?.imgUrl
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * 获取封面bg
     */
    fun getBgUrl(): String {
        return imageGroup?.let {
            // Needs two images, so a one-image group still gives a cover but an empty background
            // URL.
            if (it.size >= 2) {
                it[1]?.imgUrl
            } else {
                ""
            }
        } ?: ""
    }

    override fun toString(): String {
        // itemType just returns type, so the same number appears twice; the text ends with a
        // closing parenthesis.
        return StringDecoder.decode("") + type + StringDecoder.decode("") +
                pageNo + StringDecoder.decode("") + videoUrl +
                StringDecoder.decode("") + downloadUrl +
                StringDecoder.decode("") + collectNum +
                StringDecoder.decode("") + collectNumStr +
                StringDecoder.decode("") + designer + StringDecoder.decode("") +
                likeNum + StringDecoder.decode("") + likeNumStr +
                StringDecoder.decode("") + tags + StringDecoder.decode("") + downloadNum +
                StringDecoder.decode("") + wallpaperImg +
                StringDecoder.decode("") + likeStatus + StringDecoder.decode("") + id +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + categoryId +
                StringDecoder.decode("") + collectStatus +
                StringDecoder.decode("") + imageGroup + StringDecoder.decode("") +
                videoSize + StringDecoder.decode("") + reSizeImg +
                StringDecoder.decode("") + vipFeatures + StringDecoder.decode("") +
                author + StringDecoder.decode("") + wallpaperExposure +
                StringDecoder.decode("") + wallpaperIntentionPercent +
                StringDecoder.decode("") + imgUrls + StringDecoder.decode("") + tagDes +
                StringDecoder.decode("") + tagName + StringDecoder.decode("") +
                tagDayStr + StringDecoder.decode("") + rowDoc + StringDecoder.decode("") + week +
                StringDecoder.decode("") + itemType + ")"
    }


}
