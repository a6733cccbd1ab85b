package unnamed

/** 桌面组件跳转时带上的入口类型 */
object KeyConstants {
    object Codes {
        const val categoryCode = "category"
        const val changeCode = "change"
        const val myProductCode = "myProduct"
    }
}
