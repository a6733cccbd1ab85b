/*
 * Each slot constant carries its AdType. The two derived names are computed from the constant name
 * on every access rather than stored.
 */
package com.brimelor.base.ad

/**
 * 广告位：[adCode] 是广告位 id（名字后的数字），首两位是位置类别：
 * 11 开屏，22 弹窗插屏，33 信息流，44 激励视频，55 全屏视频，99 备用开屏。
 */
enum class AdTag(val adType: AdType) {
    AD_11001(AdType.SPLASH),
    AD_11002(AdType.SPLASH),
    AD_22001(AdType.INSERT),
    AD_22002(AdType.INSERT),
    AD_22003(AdType.INSERT),
    AD_22004(AdType.INSERT),
    AD_22005(AdType.INSERT),
    AD_22007(AdType.INSERT),
    AD_22008(AdType.INSERT),
    AD_22009(AdType.INSERT),
    AD_22010(AdType.INSERT),
    AD_33001(AdType.FEED),
    AD_33002(AdType.FEED),
    AD_33003(AdType.FEED),
    AD_33004(AdType.FEED),
    AD_33005(AdType.FEED),
    AD_44001(AdType.MOTIVATIONAL),
    AD_44002(AdType.MOTIVATIONAL),
    AD_44003(AdType.MOTIVATIONAL),
    AD_44004(AdType.MOTIVATIONAL),
    AD_44005(AdType.MOTIVATIONAL),
    AD_44009(AdType.MOTIVATIONAL),
    AD_44010(AdType.MOTIVATIONAL),
    AD_44011(AdType.MOTIVATIONAL),
    AD_44012(AdType.MOTIVATIONAL),
    AD_44015(AdType.MOTIVATIONAL),
    AD_44016(AdType.MOTIVATIONAL),
    AD_55001(AdType.FULL),
    AD_99991(AdType.SPLASH);

    /**
     * Example: AD_44009 gives 44009. A name without the prefix would come back unchanged.
     */
    val adCode: String get() = name.removePrefix("AD_")
    /**
     * Keeps the prefix, so AD_55001 stays AD_55001 and differs from adCode only by AD_.
     */
    val adDes: String get() = name
}
