/* Stand-in for Shuzilm's device id SDK: there is no device id service here, so every query answers an empty id. */
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Main {
    public static void init(Context context, String appKey) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        answerEmpty(listener);
    }

    private static void answerEmpty(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(""));
    }
}
