/*
 * Checks that UserInfoManager.fetchUserInfo, given a null success listener, still hands a
 * VolleyError to its error listener. idleUntil pumps the main looper until that error arrives or
 * 10 s pass.
 */
package unnamed

import android.app.Application
import com.android.volley.VolleyError
import host.AppHost
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The SDK's user module fetching the user's info from the SDK server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoTest {
    /**
     * Started when JUnit creates the test instance, which it does once per test, and stopped in
     * stop().
     */
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun aFailedFetchReachesTheErrorListenerWithoutASuccessListener() {
        val app = RuntimeEnvironment.getApplication()
        SdkEntry.init(app, AdConfig3.newBuilder().build())
        var error: VolleyError? = null
        UserInfoManager(app).fetchUserInfo(null) { error = it }
        idleUntil { error != null }
        assertNotNull(error)
    }
}
