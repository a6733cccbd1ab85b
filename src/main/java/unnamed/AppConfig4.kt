package unnamed

/** 本包（渠道包）的启动开关：不屏蔽服务端配置，开启广告，推送在启动时初始化 */
object AppConfig4 {
    /** 屏蔽服务端配置（此时一律按自然量处理） */
    fun isBlocked(): Boolean = false

    fun isAdEnabled(): Boolean = true

    /** 为 true 时启动流程不初始化推送 */
    fun isInitAllowed(): Boolean = false
}
