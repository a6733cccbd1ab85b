/*
 * A plain two-value enum; callers compare the constants, which carry no data.
 */
package com.luck.picture.lib.dialog

/** 权限被拒时挽留弹窗的场景：相册或相机 */
enum class DetainScene {
    IMAGE,
    CAMARE
}
