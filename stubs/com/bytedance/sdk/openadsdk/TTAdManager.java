/* Stand-in for CSJ's ad manager: no server-side bidding here, so no bidding token; no plugin is loaded. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getBiddingToken(AdSlot slot, boolean isExpress, int adType) {
        return "";
    }

    public String getPluginVersion() {
        return "";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
