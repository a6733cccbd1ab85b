/*
 * The state lives only in memory, and init must run after the app config is loaded. Before that,
 * or with no config, the gap is 30 minutes; a value of 10 gives 600000 ms.
 */
package unnamed

/** 首页回到前台时插屏的频控：两次展示至少相隔 AppConfigBean.intervalTime4FirstPageAd 分钟 */
object PopManager {
    private var intervalMillis = 0L
    private var lastShownAt = 0L

    fun init() {
        intervalMillis = (UserManager.getAppConfig()?.intervalTime4FirstPageAd ?: 30) * 60_000L
    }

    /**
     * A lastShownAt of 0 means nothing has been shown yet, so the first check, and the first one
     * after release, passes.
     */
    fun canShow(): Boolean = lastShownAt == 0L || System.currentTimeMillis() - lastShownAt >= intervalMillis

    fun markShown() {
        lastShownAt = System.currentTimeMillis()
    }

    fun release() {
        lastShownAt = 0L
    }
}
