/*
 * Groups the opening parameters the membership dialogs share: the entry that opened them, the
 * function and item an unlock concerns, and how the page closed. GrantOptions gives every field a
 * default, so callers pass only what applies. Its background video is chosen again on each read:
 * the boy video for GenderEnum.BOY and the girl video for any other gender.
 */
package com.dalritro.pipi.wallpaper.vip

import com.brimelor.base.bean.BaseBean
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import unnamed.UserManager

/** 会员弹窗（开通页、会员信息页）共用的打开参数与状态 */
object VipViewCommon {
    /** 打开会员弹窗的入口 */
    enum class GrantScene {
        UNKNOWN, FIRST_LAUNCH, OTHER_LAUNCH, HOME_ENTRY, MINE_ENTRY, FUNCTION_UNLOCK, PORTRAIT_DRIVER_ENTRY
    }

    /** 开通页关闭时的结果 */
    enum class ViewState { COMMON, GRANT_SUCCESS }

    /**
     * @param grantScene 入口
     * @param functionScene 由功能解锁打开时的功能
     * @param baseBean 要解锁的素材
     */
    class GrantOptions(
        val grantScene: GrantScene = GrantScene.UNKNOWN,
        val functionScene: FunctionScene = FunctionScene.UNKNOWN,
        val baseBean: BaseBean? = null
    ) {
        /** 背景视频（应用内资源），按用户性别选 */
        val bgVideoResId: Int
            get() = if (UserManager.getGender() == GenderEnum.BOY) R.raw.guide_video_boy else R.raw.guide_video_girl
    }
}
