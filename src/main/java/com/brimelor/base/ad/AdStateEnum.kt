/*
 * Eight plain ad state constants, with no codes or data attached.
 */
package com.brimelor.base.ad

/** 广告的加载/展示状态 */
enum class AdStateEnum {
    INITIAL,
    LOADED,
    LOAD_FAILED,
    SHOWED,
    SHOW_FAILED,
    CLOSE,
    FINISH,
    TIMEOUT
}
