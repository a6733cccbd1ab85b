/*
 * Holds ad and popup tuning values as plain mutable fields with built-in defaults. These cover
 * list ad spacing, percentage chances for dialogs and first-page interstitials, and timers in
 * minutes or seconds.
 */
package com.brimelor.base.ad.bean

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class AppConfigBean {
    /**
     * n21广告间隔
     */
    var listN21Ad_sm = 7

    /**
     * 固定点位广告间隔
     */
    var listFixedAd_sm = 3

    /**
     * 详情页滑动n21广告间隔
     */
    var detailListScrollN21Ad_sm = 8

    /**
     * 关闭图片选择时的概率
     */
    var close4ImgSelectProbability_sm = 30

    /**
     * 解锁弹窗概率
     */
    var close4UnlockDialogProbability_sm = 30

    /**
     * 用户点亮情况 首次进入首页插屏概率 百分比
     */
    var popAd4FirstPageTimeByUserActive = 30

    /**
     * 多起的时候显示插屏 的间隔时间
     * 单位: 分钟
     */
    var intervalTime4FirstPageAd = 30

    /**
     * 视频换脸广告间隔时间
     */
    var timeForAdVideoFaceChange = 5

    /**
     * 首页商店 分组进入模版页面间隔时间
     */
    var timeForAdTransitionPage = 5

    /**
     * 首页创作 效果制作首次成功之后的间隔时间
     */
    var timeForAdFirstMakeSuccess = 5

    // 新用户礼包关闭按钮倒计时时长（默认4）
    var newUserGiftCloseViewTime = 4

    /**
     * 超时时间 单位：秒
     */
    var outTime4LoadAd = 10

    /**
     * 新用户礼包弹窗广告显示间隔
     */
    var newUserGiftShowAdTime = 0

    override fun toString(): String {
        // Builds the text by appending the first five fields, each after a StringDecoder.decode
        // label, and ends with a closing parenthesis; the timer, percentage and timeout fields are
        // not included.
        return StringDecoder.decode("") + listN21Ad_sm + StringDecoder.decode("") + listFixedAd_sm + StringDecoder.decode("") + detailListScrollN21Ad_sm + StringDecoder.decode("") + close4ImgSelectProbability_sm + StringDecoder.decode("") + close4UnlockDialogProbability_sm + ")"
    }
}
