/*
 * Two plain scene constants, with no codes attached.
 */
package com.brimelor.wallpaper.base.enum_class

/** 制作流程所在的业务场景 */
enum class BusinessScene {
    COMMON,
    FIRST_MAKE_GUIDE
}
