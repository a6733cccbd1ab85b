/*
 * Five ad formats, and each AdTag constant is tied to one.
 */
package com.brimelor.base.ad

/** 广告形式：开屏、信息流、全屏视频、插屏、激励视频 */
enum class AdType {
    SPLASH,
    FEED,
    FULL,
    INSERT,
    MOTIVATIONAL
}
