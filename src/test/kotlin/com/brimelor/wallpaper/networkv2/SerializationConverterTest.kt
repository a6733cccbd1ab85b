/*
 * Checks the network converter against a test server that answers by the requested result type. A
 * list of Item gets a bare JSON array, a single Item makes the route throw, and any other type
 * gets no answer. The data class must be serializable for the converter to build it.
 */
package com.brimelor.wallpaper.networkv2

import com.drake.net.Post
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import host.AppHost
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Serializable
data class Item(val id: Int, val name: String)

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SerializationConverterTest {
    private val server = AppHost.startServer().apply {
        addRoute { call ->
            when {
                // The test expects the unknown extra field in the first object to be ignored.
                call.resultType.endsWith("Item>") -> """[{"id":1,"name":"a","extra":0},{"id":2,"name":"b"}]""".toByteArray()
                call.resultType.endsWith("Item") -> throw IllegalStateException("server fault")
                else -> null
            }
        }
    }

    init {
        // Network setup must run before any request in this class.
        NetConfigHelper.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    /**
     * Blocks the test thread until the typed POST completes or throws.
     */
    private inline fun <reified M> post(): M = runBlocking { coroutineScope { Post<M>("").await() } }

    @Test
    fun bareBodyIsParsedIntoTheRequestedType() {
        assertEquals(listOf(Item(1, "a"), Item(2, "b")), post<List<Item>>())
    }

    @Test
    fun serverAndRequestFailuresBecomeTheirExceptions() {
        assertThrows(ServerResponseException::class.java) { post<Item>() }
        // A Map result type gets no answer from the route, and the test expects that to surface as
        // a request error.
        assertThrows(RequestParamsException::class.java) { post<Map<String, Int>>() }
    }
}
