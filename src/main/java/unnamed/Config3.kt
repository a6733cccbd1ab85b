package unnamed

/** 微信登录结果：[label] 访问令牌，[host] unionId，[code] openId，[settings] 用户资料；[count] 为 -1 表示未能登录 */
class Config3 {
    var count: Int = 0
    var name: String? = null
    var label: String? = null
    var host: String? = null
    var code: String? = null
    var enabled: Boolean = false
    var settings: Options? = null

    /** 用户资料：[version] 性别，[code] 头像地址，[name] 昵称 */
    class Options {
        var version: Int = 0
        var code: String? = null
        var name: String? = null
    }
}
