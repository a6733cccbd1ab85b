package com.dalritro.pipi.wallpaper.vip

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.bean.DeviceUserInfo
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.enum_class.PayType
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AdConfig3
import unnamed.SdkEntry
import unnamed.UserManager
import unnamed.VipManager
import unnamed.VipPayController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VipDialogTest {
    private val host = AppHost(out = {})

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true) // blankj keeps its prefs object across tests
        SdkEntry.init(RuntimeEnvironment.getApplication(), AdConfig3.newBuilder().build()) // its purchase service, as the app starts it
    }

    @After
    fun stop() = host.stop()

    // The purchase page itself stops at its product cards (Color.parseColor of a hidden string), so the products
    // and the payment are taken through PayManager, as the page takes them. WeChat pay: the Alipay module stops at
    // Class.forName of a hidden class name and answers from its worker thread, where no dialog can be made.
    @Test
    fun serverProductsArePaidUnpaidAndThePayFailedDialogShows() {
        val activity = host.start(Activity::class.java.name, seconds = 1)!!
        var products: List<VipProductBean> = emptyList()
        PayManager.getProductList { products = it }
        host.run(2)
        assertEquals(listOf("Weekly VIP", "Monthly VIP", "Yearly VIP"), products.map { it.showGoodsName })

        PayManager.pay(VipPayController(activity, products[1], PayType.WX))
        host.run(5)
        assertNotNull(host.describeWindows(), host.findView("tvRetain"))
        assertFalse(UserManager.isVip())
    }

    @Test
    fun vipUserSeesTheVipStateInsteadOfThePurchasePage() {
        // the gender and the user info both sit under the hidden SP key "": the gender is picked (and kept) first
        UserManager.setGender(GenderEnum.BOY)
        UserManager.saveUserInfo(DeviceUserInfo().apply { vip = 1; vipDate = "2099-01-01" })
        val activity = host.start(Activity::class.java.name, seconds = 1)!!
        VipManager.showVipDialog(activity, VipViewCommon.GrantOptions(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.VIDEO_FACE_CHANGE))
        host.run(2)
        assertNotNull(host.findView("tvVipDate"))
        assertNull(host.findView("rlGrantVip"))
    }
}
