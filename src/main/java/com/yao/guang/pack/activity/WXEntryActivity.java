package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.LoginPayApi;
import unnamed.SdkEntry;
import unnamed.ServiceLocator;

/** WeChat's answer page: passes WeChat's answer (sign-in or payment) to the SDK's WeChat module, then closes. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The page (its group of requests) the current sign-in was asked from. */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, SdkEntry.getAppConfig().getAppId(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        ServiceLocator.get(LoginPayApi.class).onResponse(tempFrom, resp);
    }
}
