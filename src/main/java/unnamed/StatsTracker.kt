package unnamed

/** 应用统计（分析 SDK）的替身：没有统计服务，开始统计时不做事 */
object StatsTracker {
    fun startTracking() {}
}
