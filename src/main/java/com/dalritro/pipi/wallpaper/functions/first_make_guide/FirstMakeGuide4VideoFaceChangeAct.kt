/*
 * Runs the first-make guide for video face change. On start it animates a finger hint and plays a
 * guide video chosen by the user's gender, and it requests the material list, keeping the last
 * material whose gender matches the user's in selectedMaterial. Tapping make logs an event and
 * opens a face picker for that material. The picked image then goes to making, a VIP dialog or an
 * ad-unlock dialog, depending on VIP status, free counts and login. selectedMaterial is shared
 * between the fetch callback and the make tap, so a tap before a successful fetch only shows a
 * toast.
 */
package com.dalritro.pipi.wallpaper.functions.first_make_guide

import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.functions.video_face_change.EffectsFaceChangeAdUnlockDialog
import com.dalritro.pipi.wallpaper.functions.video_player.MyVideoPlayer
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import org.json.JSONObject
import unnamed.AdReporter3
import unnamed.ApiRequests
import unnamed.BaseRequest
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipCallback
import unnamed.VipManager
import java.util.ArrayList

class FirstMakeGuide4VideoFaceChangeAct : BaseActivity() {

    companion object {
        /**
         * Launches with a bare intent and no extras, so the screen reads the gender from
         * UserManager.
         */
        fun start(context: Context) {
            val intent = Intent(context, FirstMakeGuide4VideoFaceChangeAct::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null until a fetch succeeds and a material matches the user's gender. It stays null on
     * failure, on a null response or when nothing matches.
     */
    private var selectedMaterial: MaterialBean? = null

    /**
     * Built with this activity when the field is set, and released in onDestroy.
     */
    private val videoPlayer: MyVideoPlayer = MyVideoPlayer(this)

    override fun getLayoutId(): Int = R.layout.act_first_make_guide_video_face_change


    override fun onSetupListeners() {
        super.onSetupListeners()

        // The request starts when listeners are set up. Its result only fills selectedMaterial and
        // never touches the views.
        ApiRequests().fetchMaterials(object : BaseRequest.JsonCallback {

            override fun onSuccess(res: JSONObject?) {
                AdReporter3.report()
                // A null response skips parsing entirely.
                res?.let {
                    // 解析数据
                    val dataJson = it.optString(StringDecoder.decode(""))
                    val list = GsonUtils.fromJson<ArrayList<MaterialBean>>(dataJson, GsonUtils.getListType(MaterialBean::class.java))

                    // 设置数据
                    pickMaterialByGender(list)
                }
            }

            // Failure only reports, so a later make tap will show the toast.
            override fun onFailure(res: JSONObject?) {
                AdReporter3.report()

            }
        })
    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvMake).setOnClickListener {
            // The gender code is read at tap time, so the event reflects the current user.
            EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), gender = UserManager.getGender().code))
            selectMediaForMaking()
        }
    }

    override fun onBackPressed() {
        // Logged before super so the event is sent before the activity is finished.
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), gender = UserManager.getGender().code))
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Frees the player tied to this activity once it is destroyed.
        videoPlayer.release2()
    }

    override fun onStart() {
        super.onStart()
        // Fires on every onStart, including returns from the picker or dialogs.
        EventTracker.trackEvent(StringDecoder.decode(""), EventTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), fourth = StringDecoder.decode(""), gender = UserManager.getGender().code))
    }

    override fun onInitData() {
        super.onInitData()

        // 手指晃动动画
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_effects_guide_dialog_finger)
        findViewById<ImageView>(R.id.imgFinger).startAnimation(animation)

        // 播放视频
        val resId = if (UserManager.getGender() == GenderEnum.BOY) R.raw.guide_video_boy else R.raw.guide_video_girl
        videoPlayer.playRawResource(findViewById<StyledPlayerView>(R.id.surfaceView), resId)
    }

    private fun pickMaterialByGender(list: List<MaterialBean>) {
        // 选择当前人物
        val currentGender = UserManager.getGender().code
        // The loop does not stop at the first match, so the last match wins. With genders [1, 2,
        // 1] and current code 1, the third item is kept.
        list.forEach {
            if (it.gender == currentGender) {
                // 使用该材料制作视频
                selectedMaterial = it
            }
        }
    }

    private fun selectMediaForMaking() {
        // The elvis branch shows the toast and returns, since the toast call yields Unit.
        val effectsMaterial: MaterialBean = selectedMaterial
            ?: // 没有获取到数据
            return ToastUtils.showShort(StringDecoder.decode(""))

        // 选择用户图片
        SpecialEffectsModuleHelper.showMyFaceDialog(this, effectsMaterial, FunctionScene.VIDEO_FACE_CHANGE, 1, object :
            SpecialEffectsModuleHelper.MediaPickListener {
            override fun onMediaSelected(selected: LocalMedia) {
                // 新手引导之后制作流程
                routeMakeRequest(selectedMaterial!!, selected)
            }

            override fun onCancel() {}
        })
    }

    private fun routeMakeRequest(material: MaterialBean, selected: LocalMedia) {
        // The first true branch wins. For example, a non-VIP user with no free count who is logged
        // in gets the ad dialog. A logged-out user gets the VIP dialog when getVideoImgFaceCount()
        // is 0, and the ad dialog otherwise.
        when {
            UserManager.isVip() -> {
                startMaking(material, selected)
            }
            SpecialEffectsModuleHelper.hasEffectCount() -> {
                // 有免费使用次数
                startMaking(material, selected)
            }
            UserManager.isLoggedIn() -> {
                // 无免费使用次数 提示广告解锁
                showAdUnlockDialog(material, selected)
            }
            SpecialEffectsModuleHelper.getVideoImgFaceCount() == 0 -> {
                // 无免费使用次数 进入开通VIP页面
                showVipUnlock(material, selected)
            }
            else -> {
                // 无免费使用次数 提示广告解锁
                showAdUnlockDialog(material, selected)
            }
        }
    }

    private fun showVipUnlock(material: MaterialBean, selected: LocalMedia) {
        // A successful grant starts making but leaves this screen open. Closing the dialog falls
        // back to the ad-unlock dialog.
        VipManager.showVipDialog(this, VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.VIDEO_FACE_CHANGE, material), object : VipCallback {

            override fun onGrantSuccess() {
                startMaking(material, selected)
            }

            override fun close() {
                // super.close() runs first so the VIP dialog's default close behaviour happens
                // before the ad dialog opens.
                super.close()
                showAdUnlockDialog(material, selected)
            }
        })
    }

    private fun showAdUnlockDialog(material: MaterialBean, selected: LocalMedia) {
        // The category name falls back to an empty string when EffectsDetailAct has no material
        // list bean. Both outcomes finish this guide, and a reward starts making before finishing.
        EffectsFaceChangeAdUnlockDialog.show(this, EffectsFaceChangeAdUnlockDialog.Params(material, selected, EffectsDetailAct.getMaterialListBean()?.category?.categoryName ?: "", FunctionScene.VIDEO_FACE_CHANGE), object : EffectsFaceChangeAdUnlockDialog.RewardCallback {
            override fun onReward() {
                startMaking(material, selected)
                finish()
            }

            override fun close() {
                finish()
            }
        })
    }

    /**
     * FIRST_MAKE_GUIDE tags the making request as coming from this guide.
     */
    private fun startMaking(finderModel: MaterialBean, one: LocalMedia) {
        // 启动制作页面
        MakingAct.start(this, finderModel, one, FunctionScene.VIDEO_FACE_CHANGE, BusinessScene.FIRST_MAKE_GUIDE)
    }

}
