/*
 * Sets a true boolean extra under CONSUMABLE_KEY, which is decoded once when the object
 * initializes.
 */
package unnamed

import android.content.Intent

/** 给桌面组件发出的跳转 Intent 打上“只处理一次”的标记 */
object IntentTagger {
    val CONSUMABLE_KEY = StringDecoder.decode("")

    fun markConsumableIntent(intent: Intent) {
        intent.putExtra(CONSUMABLE_KEY, true)
    }
}
