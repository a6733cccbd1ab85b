/*
 * Only onSuccess must be implemented. Both failure methods default to doing nothing.
 */
package unnamed

import com.dalritro.pipi.wallpaper.vip.PayFailScene

/** 支付结果回调 */
interface PayCallback {
    fun onSuccess()

    fun onFail(scene: PayFailScene) {}

    fun onFailure(code: Int, msg: String) {}
}
