/*
 * Returns an empty string when the pipi.host property is unset.
 */
package unnamed

/** 服务端地址：取系统属性 pipi.host（运行时指向本机的替身服务） */
object HostProvider {
    @JvmStatic
    fun getHost(): String = System.getProperty("pipi.host", "")
}
