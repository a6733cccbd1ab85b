/*
 * Shows the outcome of an image-to-video task: the two launch functions pack the video, a source
 * string and an auto-play flag into an Intent, and initViews unpacks them into I2VResultVM before
 * wiring the screen. The companion's click handlers take the activity as an argument. Each one
 * either records a click (when signed in) or asks for login, and then carries on with its action
 * either way. Save results arrive from the view model's saveState stream and become a dialog or a
 * toast. setVideo must run before setupPlayer, because the player reads the video back from the
 * view model.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.page

import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.brimelor.wallpaper.base.BaseNatureActivity
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.databinding.ActivityI2vResultBinding
import com.dalritro.pipi.wallpaper.detail.elment.MakeResultSaveSuccessDialog
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VTaskResultVideo
import com.dalritro.pipi.wallpaper.functions.img2video.helper.I2VPlayerMgr
import com.dalritro.pipi.wallpaper.functions.img2video.vm.I2VResultVM
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.lxj.xpopup.XPopup
import unnamed.EventTracker
import unnamed.Logger
import unnamed.StringDecoder
import unnamed.dpIntToPx
import unnamed.dpIntToPxF

/**
 * 图生视频 结果页
 */
class I2VResultActivity : BaseNatureActivity<ActivityI2vResultBinding, I2VResultVM>() {
    
    /**
     * Holds the Intent extra keys, shared by the launchers and initViews, plus handlers that take
     * the activity explicitly so they can reach its viewModel.
     */
    companion object IntentLauncher {
    
        private val logTag = StringDecoder.decode("")
    
        private val videoExtraKey = StringDecoder.decode("")
        private val sourceExtraKey = StringDecoder.decode("")
        private val autoPlayExtraKey = StringDecoder.decode("")
    
        /**
         * Opens the result page with auto-play on; launchWithoutAutoPlay differs only in passing
         * false for that flag.
         */
        fun launch(context: Context, video: I2VTaskResultVideo, source: String) {
        
            val intent = Intent(context, I2VResultActivity::class.java)
            intent.putExtra(videoExtraKey, video)
            intent.putExtra(sourceExtraKey, source)
            intent.putExtra(autoPlayExtraKey, true)
            context.startActivity(intent)
        }
    
        fun launchWithoutAutoPlay(context: Context, video: I2VTaskResultVideo, source: String) {
        
            val intent = Intent(context, I2VResultActivity::class.java)
            intent.putExtra(videoExtraKey, video)
            intent.putExtra(sourceExtraKey, source)
            intent.putExtra(autoPlayExtraKey, false)
            context.startActivity(intent)
        }
    
        private fun onBackClick(activity: I2VResultActivity, view: View) {
        
            activity.onBackPressed()
        }
    
        private fun onGoHomeClick(activity: I2VResultActivity, view: View) {
            // The home intent below is started whether or not the user is signed in; the login
            // state only decides between tracking and a login request.
            if (activity.viewModel.isLoggedIn()) {
                // 上报点击
                EventTracker.trackClick(
                    activity.viewModel.taskId(),
                    StringDecoder.decode(""),
                    activity.viewModel.sourceScene()
                )
            } else {
                activity.viewModel.requireLogin(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        
            // 打开首页
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }
    
        private fun onShareClick(activity: I2VResultActivity, view: View) {
            // Same pattern as going home: track or request login, then share in both cases.
            if (activity.viewModel.isLoggedIn()) {
                // 上报点击
                EventTracker.trackClick(
                    activity.viewModel.taskId(),
                    StringDecoder.decode(""),
                    activity.viewModel.sourceScene()
                )
            } else {
                activity.viewModel.requireLogin(StringDecoder.decode(""), StringDecoder.decode(""))
            }
        
            // 分享
            activity.viewModel.share(activity)
        }
    
        private fun onSaveStateChanged(
            activity: I2VResultActivity,
            pair: Pair<I2VResultVM.SaveState, Any?>
        ) {
            // pram is whatever extra the view model pairs with the state; only the FAILED branch
            // uses it.
            val (state, pram) = pair
            when (state) {
                I2VResultVM.SaveState.SUCCESS -> {
                    // 保存成功
                    // 弹出保存成功弹窗
                    activity.showSaveSuccessDialog()
                }
                I2VResultVM.SaveState.FAILED -> {
                    //保存失败
                    ToastUtils.showShort(StringDecoder.decode(""))
                    // 上报错误
                    val message = StringDecoder.decode("") + pram
                    Logger.error(logTag, message)
                }
                I2VResultVM.SaveState.SAVED -> {
                    //已经保存过
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
                else -> {}
            }
        }
    
    }
    
    /**
     * Stays null unless setupPlayer gets past its video and path checks.
     */
    private var playerMgr: I2VPlayerMgr? = null
    
    override fun isStatusBarLightMode(): Boolean {
        return false
    }
    
    override fun initViews(savedInstanceState: Bundle?) {
    
        // 解析intent并分配给viewModel
        val video =
            intent.getSerializableExtra(videoExtraKey) ?: throw NullPointerException(StringDecoder.decode(""))
        viewModel.setVideo(video as I2VTaskResultVideo)
        // A missing source becomes an empty string, and a missing auto-play flag defaults to true,
        // matching launch.
        val source = intent.getStringExtra(sourceExtraKey) ?: ""
        viewModel.setSource(source)
        val autoPlay = intent.getBooleanExtra(autoPlayExtraKey, true)
        viewModel.setAutoPlay(autoPlay)
    
        // 判断登录
        val isLogin = viewModel.isLoggedIn()
        // Without login only a login request is made; the show event is tracked only for signed-in
        // users.
        if (!isLogin) {
            viewModel.requireLogin("", StringDecoder.decode(""))
        } else {
            // 上报曝光
            EventTracker.trackShow(viewModel.taskId(), viewModel.sourceScene())
        }
    
        //返回按钮
        binding.backButton.setOnClickListener { v: View ->
            IntentLauncher.onBackClick(this@I2VResultActivity, v)
        }
    
        // 去首页按钮
        binding.goHomeButton.setOnClickListener { v: View ->
            IntentLauncher.onGoHomeClick(this@I2VResultActivity, v)
        }
    
        // 分享按钮
        binding.shareButton.setOnClickListener { v: View ->
            IntentLauncher.onShareClick(this@I2VResultActivity, v)
        }
    
        // The observer casts each emitted pair to a non-null state type before passing it to the
        // companion handler.
        viewModel.saveState().observe(this) { pair: Pair<I2VResultVM.SaveState?, Any?>? ->
            IntentLauncher.onSaveStateChanged(
                this@I2VResultActivity,
                pair as Pair<I2VResultVM.SaveState, Any?>
            )
        }
    
        // 设置分享媒体列表
        setupShareMediaList()
    
        // 设置播放器
        setupPlayer()
    }
    
    private fun setupShareMediaList() {
    
        val recycler = binding.shareRecycler
        recycler.linear(RecyclerView.HORIZONTAL).divider {
        
            // 设置分割线
            orientation = DividerOrientation.HORIZONTAL
            // Puts a 12 dp gap between share icons, converted to pixels for this activity.
            setDivider(dpIntToPx(12, this@I2VResultActivity))
        
        }.setup {
        
            // Every row is an AppLinkHelper.AppInfo value bound to the same item layout; only the
            // logo changes per item.
            addType<AppLinkHelper.AppInfo>(R.layout.item_activity_i2v_result_share_media)
        
            onClick(R.id.iv_media_logo) {
                // 上报点击
                EventTracker.trackClick(
                    viewModel.taskId(),
                    StringDecoder.decode(""),
                    viewModel.sourceScene()
                )
            
                // 打开应用
                val appInfo = getModel<AppLinkHelper.AppInfo>()
                // Opens the app for the tapped row's AppInfo after recording the click.
                AppLinkHelper.openApp(context, appInfo)
            }
        
            onBind {
                val appInfo = getModel<AppLinkHelper.AppInfo>()
                // The when has no else branch, so every AppInfo value needs a logo here; a new
                // enum value will not compile until one is added.
                val logoId = when (appInfo) {
                    AppLinkHelper.AppInfo.Wechat -> R.mipmap.ic_activity_i2v_result_share_media_wechat
                    AppLinkHelper.AppInfo.DouYin -> R.mipmap.ic_activity_i2v_result_share_media_douyin
                    AppLinkHelper.AppInfo.KS -> R.mipmap.ic_activity_i2v_result_share_media_kuaishou
                }
                itemView.findViewById<ImageView>(R.id.iv_media_logo).setImageResource(logoId)
            }
        
        }.models = AppLinkHelper.AppInfo.values().toList()
    }
    
    /**
     * 显示保存成功弹窗
     */
    private fun showSaveSuccessDialog() {
        // 判断登录
        val isLogin = viewModel.isLoggedIn()
        // The success dialog is shown regardless of this check; a non-signed-in user also gets a
        // login request.
        if (!isLogin) {
            viewModel.requireLogin(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    
        // 弹窗
        val dialog =
            MakeResultSaveSuccessDialog(this, FunctionScene.IMG_TO_VIDEO, {
                // The dialog's callback checks login again at the moment it fires, because the
                // state may have changed since the dialog opened.
                if (!viewModel.isLoggedIn()) {
                    viewModel.requireLogin(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            })
        XPopup.Builder(this).asCustom(dialog).show()
    }
    
    // 返回键
    override fun onBackPressed() {
        // The super call comes first, and the click tracking or login request runs after it inside
        // the same call.
        super.onBackPressed()
    
        if (viewModel.isLoggedIn()) {
            // 上报点击
            EventTracker.trackClick(
                viewModel.taskId(),
                StringDecoder.decode(""),
                viewModel.sourceScene()
            )
        } else {
            viewModel.requireLogin(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }
    
    private fun setupPlayer() {
    
        // Returns without creating a player when the view model has no video, so playerMgr stays
        // null.
        val video = viewModel.video() ?: return
        val videoPath = video.url
    
        if (videoPath.isEmpty()) {
            // 未获取到视频资源
            return
        }
    
        // Only URLs that begin with the decoded prefix are played; any other path leaves the view
        // without a player.
        if (!videoPath.startsWith(StringDecoder.decode(""))) {
            return
        }
    
        // The manager receives the activity lifecycle, so it can follow the activity's lifecycle
        // events.
        playerMgr = I2VPlayerMgr(this, lifecycle)
    
        val playerView = binding.playerView
        // 裁剪圆角
        playerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is rebuilt from the view's current size on each request, with 24 dp
                // corners; for example, a 300×400 px view gets a 300×400 px rounded rectangle.
                outline.setRoundRect(0, 0, view.width, view.height, dpIntToPxF(24, view.context))
            }
        }
        // Without clipToOutline the outline would not cut off the corners of the video surface.
        playerView.clipToOutline = true
        // ZOOM fills the whole view and crops whatever overflows instead of letterboxing.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        playerView.useController = false
    
        // The safe call is non-null here because playerMgr was just assigned above.
        playerMgr?.playVideo(playerView, videoPath)
    }
    
    
}
