/*
 * Eight editable field kinds as plain constants with no data.
 */
package com.brimelor.base.view.stickerview.bean

/** 水印可编辑的内容项 */
enum class WaterMarkEditType {
    NAME,
    AGE,
    HEIGHT,
    WEIGHT,
    CITY,
    DATE,
    SEX,
    CONTENT
}
