package unnamed

import android.os.SystemClock
import kotlin.random.Random

/**
 * The app's ad switch and its back-off: the server's ad switch turns ads on ([showOnOpen]) or off
 * ([handleClose]); an ad flow that ends without an ad ([handleFailure] / [handle]) counts, and after
 * [MAX_FAILURES] in a row the app asks for no ads for [BACKOFF_MS]. The SDK's global ad config, when it says
 * ads are off, turns them off too ([startListening]).
 */
object AdFailureHandler {
    const val MAX_FAILURES = 3
    const val BACKOFF_MS = 10 * 60 * 1000L

    @Volatile private var open = true
    @Volatile private var failures = 0
    @Volatile private var pausedUntil = 0L
    @Volatile private var listening = false

    /** Ads may be asked for now: switched on and not backing off. */
    @JvmStatic
    fun isAllowed(): Boolean = open && SystemClock.elapsedRealtime() >= pausedUntil

    /** Ads are switched on (the unlock-by-ad offers follow this). */
    @JvmStatic
    fun isEnabled(): Boolean = open

    /** The server's ad switch said on. */
    @JvmStatic
    fun showOnOpen() {
        open = true
    }

    /** The server's ad switch said off. */
    @JvmStatic
    fun handleClose() {
        open = false
    }

    /** An ad flow ended without an ad; enough of them in a row pause the ads for a while. */
    @JvmStatic
    fun handleFailure() {
        failures++
        if (failures >= MAX_FAILURES) {
            pausedUntil = SystemClock.elapsedRealtime() + BACKOFF_MS
            failures = 0
        }
    }

    /** Same as [handleFailure] (the ad was closed before it paid off). */
    @JvmStatic
    fun handle() = handleFailure()

    /** An ad was shown: the failures in a row start over. */
    @JvmStatic
    fun handleSuccess() {
        failures = 0
    }

    /** Runs [block] in [probability] percent of the calls, while ads are allowed. */
    @JvmStatic
    fun handleWithProbability(probability: Int, block: () -> Unit) {
        if (isAllowed() && Random.nextInt(100) < probability) block()
    }

    /** Follows the SDK's global ad config: when it turns ads off, they are off. */
    @JvmStatic
    fun startListening() {
        if (listening) return
        listening = true
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    @org.greenrobot.eventbus.Subscribe
    fun onConfig(event: ConfigEvent) {
        val switchConfig = event.config?.switchConfig ?: return
        if (!switchConfig.enabled) handleClose()
    }
}
