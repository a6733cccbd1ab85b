/*
 * Holds one replaceable provider; getHeaders delegates to it and returns null until a provider is
 * set.
 */
package unnamed

import org.json.JSONObject

/** 公共请求参数的提供者，由应用启动时设置；未同意隐私时提供 null */
object HeaderManager {
    interface HeaderProvider {
        fun getHeaders(): JSONObject?
    }

    private var provider: HeaderProvider? = null

    fun setHeaderProvider(provider: HeaderProvider) {
        this.provider = provider
    }

    fun getHeaders(): JSONObject? = provider?.getHeaders()
}
