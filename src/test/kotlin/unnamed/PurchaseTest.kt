package unnamed

import android.app.Activity
import android.app.Application
import com.yao.guang.base.services.function.FunctionInnerBuy
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/** The SDK's purchase service: the server makes the order, the pay module answers; no pay here goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPurchaseWithWeChatOrAlipayAnswersUnpaid() {
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Pay types 1 and 2 are the WeChat and Alipay routes the test name refers to; each gets a
        // fresh result list.
        for (payType in listOf(1, 2)) {
            val results = ArrayList<String>()
            SdkEntry.getInnerBuyService()!!.startPay(page, payType, FunctionInnerBuy.Builder().setGoodsId("vip-month").setCount(1),
                { results.add("paid ${it.orderId}") }, { results.add("unpaid") })
            idleUntil { results.isNotEmpty() }
            // Comparing the whole list also fails if both the paid and the unpaid callbacks fired.
            assertEquals("pay type $payType", listOf("unpaid"), results)
        }
    }
}
