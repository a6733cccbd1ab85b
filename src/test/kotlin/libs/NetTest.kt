/*
 * Checks the Net request library against a StandInServer whose data folder is an empty temporary
 * one. setUp adds one route and points NetConfig at the server with a Gson converter. One test
 * awaits a Post that the route answers; the other launches a Post the route leaves unanswered and
 * waits for the scope's catch. A new server is started for each test and stopped after it.
 */
package libs

import android.app.Application
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.convert.NetConverter
import com.drake.net.exception.RequestParamsException
import com.drake.net.okhttp.setConverter
import com.drake.net.scope.NetCoroutineScope
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import java.lang.reflect.Type
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetTest {
    /**
     * Every field has a default, which gives the class a no-argument constructor for Gson to use.
     */
    data class Work(val id: String = "", val status: Int = 0)

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(Files.createTempDirectory("net").toFile())
        // answers the list of works, for a page asked in the JSON body
        server.addRoute { call ->
            if (call.resultType == "java.util.List<libs.NetTest\$Work>" && call.bodyText() == """{"page":1}""")
                """[{"id":"w1","status":1}]""".toByteArray() else null
        }
        // The base URL is the server's, so Post("") goes to its root.
        NetConfig.initialize(server.baseUrl(), RuntimeEnvironment.getApplication()) {
            setConverter(object : NetConverter {
                // A successful response body is parsed by Gson into the requested type. Any other
                // response goes to NetConverter's default, whose exception the second test
                // expects.
                override fun <R> onConvert(succeed: Type, response: Response): R? =
                    if (response.isSuccessful) Gson().fromJson(response.body!!.charStream(), succeed)
                    else NetConverter.onConvert(succeed, response)
            })
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun postSendsResultTypeAndJsonBodyAndConvertsTheAnswer() = runBlocking {
        // coroutineScope gives Post the scope it runs in. await suspends until the converted list
        // arrives.
        val works = coroutineScope { Post<List<Work>>("") { json("page" to 1) }.await() }
        assertEquals(listOf(Work("w1", 1)), works)
    }

    @Test
    fun unansweredRequestReachesTheScopesCatch() {
        var error: Throwable? = null
        // Page 2 matches no route. The scope's catch stores whatever the request throws.
        NetCoroutineScope().launch { Post<List<Work>>("") { json("page" to 2) }.await() }.catch { error = it }
        // Polls up to 100 times at 20 ms, about two seconds, idling the main looper each time so
        // the catch can run.
        for (i in 0 until 100) {
            if (error != null) break
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        // The message shows the actual error if the type check fails.
        assertTrue(error.toString(), error is RequestParamsException)
    }
}
