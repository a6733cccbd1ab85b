/*
 * Shows a short-length toast with the given text right away.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** 短提示 */
object Toaster {
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
