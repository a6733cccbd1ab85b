/*
 * Hands each WeChat payment response to the LoginPayApi service and then finishes; an intent the
 * SDK cannot handle also finishes it.
 */
package com.dalritro.pipi.wallpaper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.LoginPayApi
import unnamed.SdkEntry
import unnamed.ServiceLocator

/**
 * 微信支付结果页：微信 SDK 支付后打开 <包名>.wxapi.WXPayEntryActivity，
 * 这里把结果交给微信登录支付模块（它回调发起支付的一方）后关闭。
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Built on first use, inside onCreate, with the app id from SdkEntry.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, SdkEntry.getAppConfig().appId) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent on the newest intent before handling it.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        ServiceLocator.get(LoginPayApi::class.java).onResponse(resp.type, resp)
        finish()
    }
}
