/*
 * A missing intent or a missing extra both count as false.
 */
package unnamed

import android.content.Intent

/** 从桌面组件等外部入口直接打开的页面带有返回首页的标记 */
object IntentChecker {
    fun shouldReturnToMain(intent: Intent?): Boolean = intent?.getBooleanExtra(StringDecoder.decode(""), false) ?: false
}
