/*
 * Two plain constants, with no codes or data attached.
 */
package com.brimelor.wallpaper.base

/** 应用主体：公司或个人 */
enum class MainBodyType {
    COMPANY,
    PERSONAL
}
