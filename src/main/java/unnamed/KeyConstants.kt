/*
 * Each code is decoded once, when the Codes object is first accessed.
 */
package unnamed

/** 桌面组件跳转时带上的入口类型 */
object KeyConstants {
    object Codes {
        val categoryCode = StringDecoder.decode("")
        val changeCode = StringDecoder.decode("")
        val myProductCode = StringDecoder.decode("")
    }
}
