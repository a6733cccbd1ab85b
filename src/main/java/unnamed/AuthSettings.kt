package unnamed

/** 推送 SDK 的采集授权：用户同意隐私协议后才授权 */
object AuthSettings {
    fun isAuthEnabled(): Boolean = SettingsFetcher.isPrivacyAllowed()
}
