package unnamed

import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs the main looper [stepMillis] of app time a step (the SDK's timers run on it) until [done], for 10 s at most. */
fun idleUntil(stepMillis: Long = 50, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}
