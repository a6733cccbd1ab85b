/* Stand-in for CSJ's SDK entry: starts at once with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.AdFrame;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
    }

    /**
     * This always succeeds here; the real SDK can call fail instead.
     */
    public static void start(Callback callback) {
        AdFrame.later(callback::success);
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
