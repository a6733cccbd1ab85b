/*
 * Starts MainActivity from the current app context. FLAG_ACTIVITY_NEW_TASK is added because
 * starting an activity from a non-activity context requires it. instance returns the singleton
 * itself for Java callers.
 */
package unnamed

import android.content.Intent
import com.dalritro.pipi.wallpaper.main.MainActivity

/** 从应用外（如推送点击）打开首页 */
object NavigationHelper {
    val instance: NavigationHelper get() = this

    fun openHome() {
        val context = AppConfig2.currentContext()
        MainActivity.start(context) {
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
