/*
 * Stand-in for the Alipay SDK's payment: no payment is made here, so every request answers as cancelled by the user
 * (resultStatus 6001). Nothing makes a payment succeed.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "cancelled (stand-in: no Alipay here)");
        result.put("result", "");
        return result;
    }
}
