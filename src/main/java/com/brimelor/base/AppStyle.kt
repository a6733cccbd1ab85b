/*
 * Declares two app style constants, with no fields or behavior.
 */
package com.brimelor.base

/** 应用风格：自然模式（完整功能）或非自然模式 */
enum class AppStyle {
    NATURAL_MODE,
    NO_NATURAL_MODE
}
