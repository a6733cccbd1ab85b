/*
 * Drives two request paths against a local server from AppHost and checks which callback each ends
 * in. A Result records the first success or a failure flag, and await polls it for up to 5
 * seconds, idling Robolectric's main looper so that callbacks posted there can run.
 */
package unnamed

import android.os.Looper
import host.AppHost
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiRequestsTest {
    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    private class Result : BaseRequest.JsonCallback {
        var success: JSONObject? = null
        var failed = false
        override fun onSuccess(json: JSONObject?) { success = json }
        override fun onFailure(json: JSONObject?) { failed = true }
    }

    private fun await(result: Result) {
        val end = System.currentTimeMillis() + 5000
        // The loop ends on whichever comes first: a non-null success, a failure, or the deadline.
        // A timeout leaves both fields untouched, so the asserts that follow fail.
        while (result.success == null && !result.failed && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun answerOfTheNamedApiReachesOnSuccess() {
        // The route answers only a JSONObject-typed call whose body holds id-7, and gives null for
        // any other call.
        server.addRoute { call ->
            if (call.resultType == "org.json.JSONObject" && call.bodyText().contains("id-7"))
                """{"materials":[1,2]}""".toByteArray() else null
        }
        val result = Result()
        ApiRequests().requestMaterialDetail(JSONObject().put("id", "id-7"), result)
        await(result)
        assertEquals(2, result.success!!.getJSONArray("materials").length())
        assertEquals("POST / org.json.JSONObject", server.calls().last())
    }

    @Test
    fun unansweredCallEndsInOnFailure() {
        val result = Result()
        // No route is added here, so this query gets no answer and is expected to reach onFailure
        // with success still null.
        JsonRequester().query(JSONObject(), result)
        await(result)
        assertEquals(true, result.failed)
        assertNull(result.success)
    }
}
