package unnamed

import android.app.Application
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean

/** The remote service choice (RemoteConfigManager): picks an installed app from the stored app list config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigTest {

    /** Until the user agrees, the stored config answers every caller at once with the app it picks, sending nothing. */
    @Test
    fun withoutConsentTheStoredConfigAnswersEachCallerAtOnce() {
        val app = RuntimeEnvironment.getApplication()
        SdkEntry.initCore(app, false)
        MMKV.initialize(app)
        val manager = RemoteConfigManager.getInstance()
        for (flag in listOf("fallbackUsed", "loading")) {   // the singleton outlives other tests
            (RemoteConfigManager::class.java.getDeclaredField(flag).apply { isAccessible = true }.get(manager) as AtomicBoolean).set(false)
        }
        TimeoutConfig.save("""{"":["${app.packageName}"]}""")
        val answers = ArrayList<String?>()

        manager.load(app) { answers.add(it) }
        manager.load(app) { answers.add(it) }

        assertEquals(listOf(app.packageName, app.packageName), answers)
    }
}
