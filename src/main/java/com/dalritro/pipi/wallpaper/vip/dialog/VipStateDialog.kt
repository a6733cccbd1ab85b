/*
 * Shows a full-screen popup with the user's membership state, created only through the companion's
 * show with a set of grant options. onCreate runs the Executable default execute and then picks a
 * scene label from the grant options. That label is attached to the back-icon and destroy events.
 * A background video from the options plays in the player view, and a cached or default video
 * later replaces the cover. Showing clears the pending-refresh flag in VipManager. Destruction
 * saves today's date, marks a refresh pending and logs an event, and dismissal releases the
 * player.
 */
package com.dalritro.pipi.wallpaper.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.video_player.MyVideoPlayer
import com.dalritro.pipi.wallpaper.vip.VipViewCommon
import unnamed.EventTracker
import unnamed.Executable
import com.lxj.xpopup.XPopup
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipManager

/**
 * 会员信息弹窗
 */
open class VipStateDialog private constructor(
    var mActivity: Activity,
    var params: VipViewCommon.GrantOptions
) : BaseFullScreenPopupView(mActivity), Executable {

    /**
     * The constructor is private, so this is the only way to create the popup: it builds it with
     * XPopup on the given activity and shows it immediately.
     */
    companion object {
        fun show(activity: Activity, params: VipViewCommon.GrantOptions) {
            XPopup.Builder(activity).asCustom(VipStateDialog(activity, params)).show()
        }
    }

    /**
     * A single player serves both the raw background video and the later cached video, and is
     * released on dismiss.
     */
    private val player = MyVideoPlayer(mActivity)

    // Scene label reported with the tracking events
    private var sceneName = ""

    override fun getImplLayoutId(): Int = R.layout.dialog_vip_state

    /**
     * Starts the raw-resource video named by the grant options in the player view.
     */
    override fun initView() {
        player.playRawResource(findViewById(R.id.playerView), bgVideoResId)
    }

    private val bgVideoResId: Int
        get() = params.bgVideoResId

    /**
     * Fetches device info asynchronously; whatever result code comes back, the date text is set
     * from the current user info, falling back to a decoded default when the user or the date is
     * missing.
     */
    override fun postData() {
        UserManager.fetchDeviceInfo(object : UserManager.LoginCallback {
            override fun onResult(code: Int) {
                findViewById<TextView>(R.id.tvVipDate).text = UserManager.getUserInfo()?.vipDate ?: StringDecoder.decode("")
            }
        })
    }

    override fun execute() {
        // Explicitly delegates to the Executable interface's default implementation.
        super<Executable>.execute()
    }

    override fun onDismiss() {
        super.onDismiss()
        player.release2()
    }

    override fun onCreate() {
        super.onCreate()
        execute()
        // Maps the grant scene to a tracking label. FUNCTION_UNLOCK depends further on the
        // function scene, so VIDEO_FACE_CHANGE, for example, gets its own label. Unlisted function
        // scenes or grant scenes leave the label empty.
        sceneName = when (params.grantScene) {
            VipViewCommon.GrantScene.FIRST_LAUNCH -> StringDecoder.decode("")
            VipViewCommon.GrantScene.OTHER_LAUNCH -> StringDecoder.decode("")
            VipViewCommon.GrantScene.HOME_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.MINE_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.PORTRAIT_DRIVER_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.FUNCTION_UNLOCK -> {
                when (params.functionScene) {
                    FunctionScene.PORTRAIT_DRIVER -> StringDecoder.decode("")
                    FunctionScene.IMG_FACE_CHANGE -> StringDecoder.decode("")
                    FunctionScene.VIDEO_FACE_CHANGE -> StringDecoder.decode("")
                    else -> ""
                }
            }
            else -> ""
        }
    }

    override fun onShow() {
        super.onShow()
        // Clears the pending-refresh flag that an earlier destruction of this popup sets.
        VipManager.clearPendingRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves today's date and flags a refresh before logging the close event, however the popup
        // was closed.
        VipManager.saveTodayDate()
        VipManager.markPendingRefresh()
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            EventTracker.copy(
                from = StringDecoder.decode(""),
                which = StringDecoder.decode(""),
                close = StringDecoder.decode(""),
                gender = UserManager.getGender().code,
                planId = params.baseBean?.execId ?: "",
                vipScene = sceneName,
                extName = params.baseBean?.extName ?: "",
            ),
        )
    }

    override fun initEvent() {
        // The back icon logs its click with gender, the scene label and the extension name, then
        // dismisses, which releases the player.
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.copy(
                    from = StringDecoder.decode(""),
                    which = StringDecoder.decode(""),
                    button = StringDecoder.decode(""),
                    close = StringDecoder.decode(""),
                    gender = UserManager.getGender().code,
                    vipScene = sceneName,
                    extName = params.baseBean?.extName ?: "",
                ),
            )
            dismiss()
        }
    }

    override fun initPlayback() {
        // Posting with zero delay defers the swap until the current main-thread work has finished,
        // instead of running it inside this call.
        findViewById<FrameLayout>(R.id.flCover).postDelayed({
            showVideoPlayer()
        }, 0)
    }

    /**
     * Hides the cover, reveals the player view and hands it either a cached video or the default
     * one.
     */
    private fun showVideoPlayer() {
        findViewById<FrameLayout>(R.id.flCover).visibility = View.GONE
        findViewById<StyledPlayerView>(R.id.playerView).visibility = View.VISIBLE
        player.playCachedOrDefault(mActivity, findViewById(R.id.playerView))
    }

}
