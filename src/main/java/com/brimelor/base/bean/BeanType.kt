/*
 * Holds a single constant, NONE, whose code is 0.
 */
package com.brimelor.base.bean

/** 作品/商品所属业务类型 */
enum class BeanType(val code: Int) {
    NONE(0)
}
