/*
 * A single watermark style constant, with no attached data.
 */
package com.brimelor.base.view.stickerview.bean

/** 水印样式 */
enum class WaterMarkType {
    BABY_GROWTH_RECORD_TYPE
}
