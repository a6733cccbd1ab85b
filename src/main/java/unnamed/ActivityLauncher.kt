/*
 * Inline reified extensions that point an Intent at the activity type T and then start it, either
 * plainly or for a result with a request code. They can be called from a Context, an Activity or a
 * Fragment, and setClass changes the passed intent in place.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

object ActivityLauncher {
    inline fun <reified T : Activity> Fragment.startActivityForResult(requestCode: Int, intent: Intent = Intent()) {
        // If the fragment has no activity, nothing is started and the intent stays unchanged.
        this.activity?.let {
            intent.setClass(it, T::class.java)
            it.startActivityForResult(intent, requestCode)
        }
    }

    inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, intent: Intent = Intent()) {
        intent.setClass(this, T::class.java)
        this.startActivityForResult(intent, requestCode)
    }

    inline fun <reified T : Activity> Context.startActivity(intent: Intent = Intent()) {
        intent.setClass(this, T::class.java)
        this.startActivity(intent)
    }

    inline fun <reified T : Activity> Fragment.startActivity(intent: Intent = Intent()) {
        this.activity?.let {
            intent.setClass(it, T::class.java)
            it.startActivity(intent)
        }
    }
}
