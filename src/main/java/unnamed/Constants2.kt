/*
 * Each function runs its value through StringDecoder.decode again on every call; nothing is
 * cached.
 */
package unnamed

/** 接口用到的编码 */
object Constants2 {
    /** 首页分类的模块编码与“我的作品”列表的类型 */
    object StringTable {
        fun videoFaceChangeCode() = StringDecoder.decode("")
        fun imgFaceChangeCode() = StringDecoder.decode("")
        fun mixVideoImgCode() = StringDecoder.decode("")
        fun faceChangeKey() = StringDecoder.decode("")
        fun defaultKey() = StringDecoder.decode("")
    }
}
