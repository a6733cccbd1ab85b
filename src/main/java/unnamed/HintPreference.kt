/*
 * Stores booleans by key in the private hint_preference file; the caller supplies the default for
 * a key never saved.
 */
package unnamed

import android.content.Context

/** 一次性提示是否已展示过 */
object HintPreference {
    private fun prefs(context: Context) = context.getSharedPreferences("hint_preference", Context.MODE_PRIVATE)

    fun isHintShown(context: Context, key: String, defValue: Boolean): Boolean = prefs(context).getBoolean(key, defValue)

    fun saveHintShown(context: Context, key: String, shown: Boolean) {
        // apply writes asynchronously.
        prefs(context).edit().putBoolean(key, shown).apply()
    }
}
