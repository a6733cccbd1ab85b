/*
 * Codes follow declaration order: UNKNOWN 0, BOY 1, GIRL 2.
 */
package com.brimelor.base.my_enum

/** 用户性别；[code] 存入偏好并上报 */
enum class GenderEnum(val code: Int) {
    UNKNOWN(0),
    BOY(1),
    GIRL(2)
}
