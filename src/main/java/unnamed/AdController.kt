/*
 * Wraps the loading and showing of one ad placement. The private constructor means controllers are
 * only made through Builder, whose build() copies the collected options into a new controller.
 * loadAd first checks a gate (the failure handler, then VIP status) and then creates an
 * AdLoadManager. That manager's callback object moves `state` through its values, shows or hides
 * the container view and forwards each event to the listener. An optional main-thread timeout
 * marks the controller timedOut and reports failure, after which load callbacks are ignored.
 * show() does nothing until loadAd has created a provider.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.ad.AdStateEnum
import com.brimelor.base.ad.AdTag
import com.brimelor.base.ad.AdType
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.constants.Tag

class AdController {
    private val logTag: String = StringDecoder.decode("")
    private var adResult: AdResult? = null
    private var container: AdState? = null
    var extra: Any? = null
        private set
    /**
     * When true, onAdLoaded calls show with the same activity that was passed to loadAd, so
     * loading and displaying happen in one step.
     */
    private var showWhenLoaded = false
    private var useTimeout = false
    private var listener: AdListener2? = null
    private var ignoreStatus = false
    /**
     * Set only by timeoutHandler and never cleared by this class, so after a timeout both load
     * callbacks return early for the rest of this controller's life.
     */
    var timedOut = false
    private var provider: AdLoadManager? = null
    private var toastText: String
    private val adId: String
    private val adDes: String
    private val adType: AdType
    var activityName: String
    /**
     * Every message this handler receives counts as a timeout, whatever its code; it runs on the
     * main looper, so the listener is called on the UI thread.
     */
    private val timeoutHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            timedOut = true
            state = AdStateEnum.TIMEOUT
            listener?.onAdFailed(this@AdController)
        }
    }
    var state = AdStateEnum.INITIAL
        private set

    private constructor(adId: String, adDes: String, adType: AdType) {
        activityName = ""
        toastText = ""
        this.adId = adId
        this.adDes = adDes
        this.adType = adType
    }

    /**
     * The failure handler is checked before VIP status; any user passing both checks is allowed.
     */
    private fun canShowAd(): Boolean {
        if (!AdFailureHandler.isAllowed()) {
            return false
        }
        if (UserManager.isVip()) return false
        if (ignoreStatus) return true
        return true
    }

    fun loadAd(activity: Activity) {
        if (canShowAd()) {
            // The container is hidden while loading so nothing shows until onAdLoaded makes it
            // visible again.
            container?.container?.visibility = View.GONE

            provider = AdLoadManager(activity, AdRequest(adId), container, object : AdCallback {
                override fun onAdLoaded() {
                    if (timedOut) return
                    // Passing null removes every pending message, so the timeout cannot fire once
                    // a load result has arrived.
                    timeoutHandler.removeCallbacksAndMessages(null)
                    state = AdStateEnum.LOADED
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    container?.container?.visibility = View.VISIBLE
                    listener?.onAdLoaded(this@AdController)
                    if (showWhenLoaded) show(activity)
                }

                override fun onAdFailed(msg: String?) {
                    if (timedOut) return
                    timeoutHandler.removeCallbacksAndMessages(null)
                    state = AdStateEnum.LOAD_FAILED
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    listener?.onAdFailed(this@AdController)
                }

                override fun onAdShowed() {
                    state = AdStateEnum.SHOWED
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    if (toastText.isNotEmpty())
                        ToastUtils.showLong(toastText)
                    // Captured at show time and read later in onAdClosed to choose between the
                    // rewarded and not-rewarded callbacks.
                    adResult = provider?.getLoaderInfo()
                    AdFailureHandler.handleSuccess()
                    // Only these three types report a show; other types, such as banners, skip the
                    // reporter.
                    if (adType == AdType.FULL || adType == AdType.INSERT || adType == AdType.MOTIVATIONAL)
                        AdReporter2.reportShown(adId, this@AdController)
                    listener?.onAdShowed(this@AdController)
                }

                override fun onAdShowFailed() {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    container?.container?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdController)
                }

                override fun onAdShowError(error: AdError?) {
                    state = AdStateEnum.SHOW_FAILED
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    container?.container?.visibility = View.GONE
                    listener?.onAdShowFailed(this@AdController)
                }

                override fun onAdClosed() {
                    state = AdStateEnum.CLOSE
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    AdReporter2.reportClosed(adId)
                    container?.container?.visibility = View.GONE
                    listener?.onAdClosed(this@AdController)
                    // If the ad never showed, adResult is still null, so the comparison is false
                    // and onAdNotRewarded is sent.
                    if (adResult?.isSuccess() == true) {
                        listener?.onAdRewarded(this@AdController)
                    } else {
                        listener?.onAdNotRewarded(this@AdController)
                    }
                }

                override fun onAdFinished() {
                    state = AdStateEnum.FINISH
                    Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode(""), logTag)
                    // For FULL ads a close is reported here and again in onAdClosed if that
                    // callback also arrives.
                    if (adType == AdType.FULL) AdReporter2.reportClosed(adId)
                    listener?.onAdFinished(this@AdController)
                }
            })
            // With an empty key the provider is never initialised and no callback comes, so only
            // an enabled timeout would report failure.
            if (!TextUtils.isEmpty(provider?.getEffectiveKey())) provider?.initialize()
            if (useTimeout) {
                // load timeout in seconds, 10 when no config is available
                val outTime: Int = UserManager.getAppConfig()?.outTime4LoadAd ?: 10
                timeoutHandler.sendEmptyMessageDelayed(4096, outTime * 1000L)
            }
        } else {
            // A rejected gate reports failure at once and leaves state unchanged, with no provider
            // created.
            listener?.onAdFailed(this)
        }
    }

    fun clearContainer() {
        // Only the views are removed; state and provider stay as they were.
        container?.container?.removeAllViews()
    }

    fun show(activity: Activity, hintFactory: AdState? = null) {
        // log activity name
        activityName = BaseActivity.topActivity?.javaClass?.name ?: ""
        Tag.logMessage(adDes + StringDecoder.decode("") + adId + StringDecoder.decode("") + activityName, logTag)

        // hintFactory is passed through unchanged; the default null is forwarded as is.
        provider?.showAdWithListener(activity, hintFactory)
    }

    /**
     * Every flag starts off and the listener and container start null. Each build() makes a new
     * controller that holds the same listener and container objects.
     */
    class Builder {
        private var listener: AdListener2? = null
        private var container: AdState? = null
        private var extra: Any? = null
        private var ignoreStatus = false
        private var useTimeout = false
        private var showWhenLoaded = false
        private var adId: String
        private var adDes: String
        private var adType: AdType
        private var toastText: String

        constructor(adId: String, adDes: String, adType: AdType) {
            this.adId = adId
            this.adDes = adDes
            this.adType = adType
            toastText = ""
        }

        /**
         * The tag's adCode is used as the ad id.
         */
        constructor(adTag: AdTag): this(adTag.adCode, adTag.adDes, adTag.adType)

        fun enableIgnoreStatus(): Builder {
            ignoreStatus = true
            return this
        }

        fun setToastText(toastText: String): Builder {
            this.toastText = toastText
            return this
        }

        fun setContainer(container: AdState): Builder {
            this.container = container
            return this
        }

        fun enableShowWhenLoaded(): Builder {
            showWhenLoaded = true
            return this
        }

        fun setExtra(extra: Any?): Builder {
            this.extra = extra
            return this
        }

        /**
         * The options are assigned after construction because the constructor takes only the
         * identity fields.
         */
        fun build(): AdController {
            val controller = AdController(adId, adDes, adType)
            controller.extra = extra
            controller.container = container
            controller.listener = listener
            controller.showWhenLoaded = showWhenLoaded
            controller.ignoreStatus = ignoreStatus
            controller.toastText = toastText
            controller.useTimeout = useTimeout
            return controller
        }

        fun setListener(listener: AdListener2): Builder {
            this.listener = listener
            return this
        }

        fun enableTimeout(): Builder {
            useTimeout = true
            return this
        }
    }
}
