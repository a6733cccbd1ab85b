/*
 * Codes run from 0 to 14 in declaration order, matching each ordinal. des returns the constant
 * name, e.g. IMG_STICKER.
 */
package com.brimelor.wallpaper.base.enum_class

/** 功能场景；[code] 用于按场景计数与上报 */
enum class FunctionScene(val code: Int) {
    UNKNOWN(0),
    VIDEO_FACE_CHANGE(1),
    IMG_FACE_CHANGE(2),
    DUAL_FACE_IMG(3),
    PORTRAIT_DRIVER(4),
    IMG_TO_VIDEO(5),
    HAIR_CHANGE(6),
    LAST_NAME_AVATAR(7),
    AGE_CHANGE_YOUNG(8),
    AGE_CHANGE_OLD(9),
    IMG_STICKER(10),
    SUBJECT_LIST(11),
    MIX_VIDEO_IMG(12),
    VIDEO_FACE_CHANGE_FIRST_MAKE(13),
    VIP_MAKE_FREE_TRIAL(14);

    val des: String get() = name
}
