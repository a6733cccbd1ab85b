/*
 * Shows the launch loading screen with a running progress bar and waits for a splash callback from
 * SdkEntry. The listener maps ready to 200, which counts the launch and starts the presenter. It
 * maps status 2 to 500, which closes the screen; any other status is ignored.
 */
package com.dalritro.pipi.wallpaper.launcher

import com.brimelor.wallpaper.base.BaseOldActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar

import unnamed.SdkEntry
import unnamed.StringDecoder
import unnamed.SwitchListener
import unnamed.UserManager

/**
 * 启动加载页。入口：[LaunchDispatchAct]。
 */
class MyLauncherActivity : BaseOldActivity() {

    /**
     * The presenter is built lazily on first use, so it is only created once startLaunchFlow runs.
     */
    private val presenter by lazy { LauncherPresenter(this) }

    override fun getLayoutId(): Int = R.layout.activity_launcher

    override fun shouldShowToolbar(): Boolean = false

    override fun initViews() {
        super.initViews()
        findViewById<LaunchProgressBar>(R.id.progressLaunch).startProgress()
    }

    override fun initData() {
        registerLaunchListener { status ->
            when (status) {
                200 -> startLaunchFlow()
                500 -> closeLauncher()
            }
        }
    }

    fun startLaunchFlow() {
        // The count is raised before the presenter starts, once for each ready callback.
        UserManager.incrementLaunchCount()
        presenter.start()
    }

    /**
     * 开屏状态回调：就绪时回调 200；状态为 2 时回调 500。
     */
    private fun registerLaunchListener(callback: (status: Int) -> Unit) {
        SdkEntry.showAd(this, object : SwitchListener {
            override fun onReady() = callback(200)
            override fun onStatus(status: Int) {
                if (status == 2) callback(500)
            }
        })
    }

    private fun closeLauncher() {
        finish()
    }

    companion object {
        @JvmField
        val EXTRA_LAUNCH_KEY = StringDecoder.decode("")
    }
}
