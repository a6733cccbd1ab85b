/* Stand-in for GDT's SDK entry: starts at once with no network. */
package com.qq.e.comm.managers;

import android.content.Context;

import standin.ads.AdFrame;

public class GDTAdSdk {
    private static final GDTADManager MANAGER = new GDTADManager();

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    /**
     * Always reports success in this stub, whereas GDT can call onStartFailed.
     */
    public static void start(OnStartListener listener) {
        AdFrame.later(listener::onStartSuccess);
    }

    public static GDTADManager getGDTAdManger() {
        return MANAGER;
    }
}
