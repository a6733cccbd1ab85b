/*
 * Shows a countdown screen, then loads an ad and opens the main screen. The timer is built when
 * the activity is constructed and started in initViews, which also preloads the same ad tag. When
 * the countdown ends, or the user taps continue, loadAd runs. Its loaded, failed and timeout
 * callbacks each open the main screen; failed, timeout and closed also call reportEnd. Each
 * tracked event carries a state label chosen by isFirstLaunch. The companion reads and writes date
 * strings in shared preferences to tell whether the page was already shown today.
 */
package com.dalritro.pipi.wallpaper.launcher

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.MainActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AdController
import unnamed.AdListener2
import unnamed.AdReporter3
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 过渡页
 */
class TransitionPageAct : BaseActivity() {
    /**
     * Stays false until initViews sets it, so events tracked before then get the non-first label.
     */
    private var isFirstLaunch=false
    /**
     * Assigned in the init block because the duration comes from the app config when the activity
     * is created.
     */
    private val countDownTimer: CountDownTimer

    /**
     * 跳转到首页
     */
    private fun goToMainActivity() {
        // Reached from several ad callbacks, so each one that fires starts MainActivity again.
        EventTracker.track(StringDecoder.decode(""),
            EventTracker.createEventParams(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), state = getLaunchState()))

        MainActivity.start(this)
    }

    private fun loadAd() {
        AdReporter3.report()
        // The ad shows as soon as it loads and can give up after a timeout; every outcome but
        // closing leads to the main screen.
        AdController.Builder(AdTag.AD_44009)
            .enableShowWhenLoaded()
            .enableTimeout()
            .setListener(object : AdListener2() {
                override fun onAdLoaded(ad: AdController) {
                    super.onAdLoaded(ad)
                    goToMainActivity()
                }

                override fun onAdFailed(ad: AdController) {
                    super.onAdFailed(ad)
                    AdReporter3.reportEnd()
                    goToMainActivity()
                }

                override fun onAdShown(ad: AdController) {
                    super.onAdShown(ad)
                }

                override fun onAdTimeout(ad: AdController) {
                    super.onAdTimeout(ad)
                    AdReporter3.reportEnd()
                    goToMainActivity()
                }

                override fun onAdClosed(ad: AdController) {
                    super.onAdClosed(ad)
                    EventTracker.track(StringDecoder.decode(""),
                        EventTracker.createEventParams(StringDecoder.decode(""), StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""), state = getLaunchState()))
                    AdReporter3.reportEnd()

                }
            })
            .build()
            .loadAd(this)
    }

    /**
     * 获取启动状态
     */
    private fun getLaunchState(): String {
        return StringDecoder.decode(if (isFirstLaunch) "" else "")
    }

    init {
        val cfg = UserManager.getAppConfig()
        // Falls back to 5 seconds when there is no config or no value, giving a 5000 ms timer with
        // 1000 ms ticks.
        val timeForAdPage = cfg?.timeForAdTransitionPage ?:5
        countDownTimer = object : CountDownTimer(timeForAdPage * 1000L, 1000) {
            override fun onTick(l: Long) {
                val counts: String
                // Rounds up so the label never shows 0 early: for example, 4300 ms left gives
                // ceil(4.3) = 5.
                counts = Math.ceil(l.toDouble() / 1000).toInt().toString()
                findViewById<TextView>(R.id.tvCountTime).text = counts + StringDecoder.decode("")
            }

            override fun onFinish() {
                EventTracker.track(StringDecoder.decode(""),
                    EventTracker.createEventParams(StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""), state = getLaunchState()))
                // Hides the countdown before the ad request, so the label is gone while loading.
                findViewById<TextView>(R.id.tvCountTime).visibility= View.GONE
                loadAd()
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot call findViewById or loadAd after the activity is
        // destroyed.
        countDownTimer.cancel()
    }

    public override fun getLayoutId(): Int {
        return R.layout.act_transition_page
    }

    override fun onStart() {
        super.onStart()

        EventTracker.track(StringDecoder.decode(""),
            EventTracker.createEventParams(StringDecoder.decode(""), StringDecoder.decode(""),
                type = StringDecoder.decode(""), state = getLaunchState()))
    }

    override fun initViews() {
        super.initViews()
        // Read before today's date is written on the next line.
        isFirstLaunch = checkFirstTime()
        SPUtils.getInstance().put(dateKey, getTodayDate())
        countDownTimer.start()
        //预加载广告
        AdController.Builder(AdTag.AD_44009).build().loadAd(this)

    }

    override fun onLoadData() {
        super.onLoadData()

        findViewById<ConstraintLayout>(R.id.clContinue).setOnClickListener {
            EventTracker.track(StringDecoder.decode(""),
                EventTracker.createEventParams(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""), state = getLaunchState()))

            // Cancels the timer first so onFinish cannot start a second loadAd after the tap.
            countDownTimer.cancel()
            loadAd()
        }

    }

    companion object {
        private val dateKey = StringDecoder.decode("")

        /**
         * 判断ad是不是首次展示
         */
        private fun checkFirstTime(): Boolean {
            // 取出判断数据标志,默认为true（第一次使用）
            val last = SPUtils.getInstance().getString(StringDecoder.decode(""))
            // An empty or missing stored value counts as a first time.
            return TextUtils.isEmpty(last)
        }


        /**
         * 启动页面
         */
        fun launch(context: Context) {
            val intent = Intent(context, TransitionPageAct::class.java)
            context.startActivity(intent)
        }

        fun isShownToday(): Boolean {
            val lastShownDate = SPUtils.getInstance().getString(StringDecoder.decode(""))
            // Nothing stored means it was never shown, so this returns false.
            if(TextUtils.isEmpty(lastShownDate)){
                return false
            }
            val today = getTodayDate()
            // A plain string comparison, so it only matches values written with the same
            // getTodayDate pattern.
            return  lastShownDate==today
        }

        fun getTodayDate(): String {
            // Builds a new formatter on each call with a fixed Chinese locale, so the text does
            // not depend on the device locale.
            return SimpleDateFormat(StringDecoder.decode(""),Locale.CHINA).format(Date())
        }
    }
}
