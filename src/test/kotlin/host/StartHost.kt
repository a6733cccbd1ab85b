package host

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer

/**
 * The README's start command runs this (it is left out of the plain test run):
 *   -Dstart.activity=<class>  -Dstart.extras=k=v,k2=v2  -Dstart.taps=id1,id2  -Dstart.photos=a.jpg,b.png
 *   -Dstart.seconds=<app seconds to run after each step>
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHost {
    companion object {
        private lateinit var server: StandInServer

        /** Runs before Robolectric creates MainApplication, so its start-up reads the server's address. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = AppHost.startServer()
        }
    }

    private fun list(name: String) =
        System.getProperty(name).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }

    @Test
    fun start() {
        val host = AppHost(server)
        try {
            println("stand-in server at ${host.server.baseUrl()}")
            host.addPhotos(list("start.photos"))
            val seconds = System.getProperty("start.seconds")?.toLong() ?: 20
            val extras = list("start.extras").associate { it.substringBefore('=') to it.substringAfter('=') }
            host.start(System.getProperty("start.activity")?.takeIf { it.isNotBlank() }, extras, seconds)
            for (id in list("start.taps")) host.tap(id, seconds)
        } finally {
            println("server calls: " + host.server.calls().joinToString("; "))
            host.stop()
        }
    }
}
