/*
 * Sends ad statistics: launch goes to EventReporter3, while shown and closed events go to
 * EventTracker with the ad id. The shown event also carries the controller's activityName.
 */
package unnamed

import android.view.ViewGroup

/** 广告统计：启动、全屏类广告的展示与关闭交给 SDK 的事件上报与埋点 */
object AdReporter2 {
    fun reportLaunch() = EventReporter3.getInstance(AppConfig2.getContext()).reportLaunch()

    fun reportShown(adId: String, ad: AdController) = EventTracker.track(StringDecoder.decode(""), adId, params = ad.activityName)

    fun reportClosed(adId: String) = EventTracker.track(StringDecoder.decode(""), adId)

    /** 把信息流广告的容器包成 AdController 要的 AdState */
    fun wrapContainer(container: ViewGroup): AdState = AdState().apply { this.container = container }
}
