/*
 * The picker's callback carries the chosen media into unlockThenMake. There, one deferred start
 * action either runs at once or is handed to the VIP dialog or the ad unlock flow, which run it on
 * success. SceneHandler only adds members for a detail screen to implement.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import com.luck.picture.lib.entity.LocalMedia

/**
 * 详情页点「制作」：先选脸（我的照片或相册），再按解锁方式放行——VIP 或有免费次数直接制作，
 * VIP 模板弹开通 VIP，其余按广告解锁流程——最后进入制作页
 */
interface WatchHandler {
    fun handleWatch(activity: AppCompatActivity, bean: MaterialBean, scene: FunctionScene) {
        SpecialEffectsModuleHelper.showMyFaceDialog(activity, bean, scene, listener = object : SpecialEffectsModuleHelper.MediaPickListener {
            override fun onMediaSelected(media: LocalMedia) = unlockThenMake(activity, bean, media, scene)

            // Cancelling the picker ends the flow with nothing shown.
            override fun onCancel() {}
        })
    }

    private fun unlockThenMake(activity: AppCompatActivity, bean: MaterialBean, media: LocalMedia, scene: FunctionScene) {
        val make = { MakingAct.start(activity, bean, media, scene) }
        val params = MakeEffectsExtParams().apply {
            this.bean = bean
            this.scene = scene
        }
        when {
            // This is checked first, so a VIP user, or one with free uses left, never sees the VIP
            // or ad prompt, even for a VIP template.
            UserManager.isVip() || SpecialEffectsModuleHelper.hasEffectCount() -> make()
            params.vipUnlock() -> VipManager.showVipDialog(
                activity,
                VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, scene, bean),
                object : VipCallback {
                    // close keeps its empty default, so dismissing the dialog starts nothing.
                    override fun onGrantSuccess() = make()
                })
            else -> SpecialEffectsModuleHelper.showAdUnlockIfNeeded(activity, params, object : SpecialEffectsModuleHelper.UnlockListener {
                override fun onUnlocked() = make()
            })
        }
    }
}

/** 图片换脸详情的 [WatchHandler]：还管停留计时与当前模板 */
interface SceneHandler : WatchHandler {
    fun recordStartTime()

    fun getCurrentItem(): MaterialBean?
}
