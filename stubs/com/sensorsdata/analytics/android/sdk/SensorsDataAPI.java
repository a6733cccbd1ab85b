/*
 * Stand-in for Sensors Analytics (com.sensorsdata): records and sends nothing; nothing reads back what it is handed,
 * so every call is a no-op, and no event reaches the registered listener or callback.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void enableLog(boolean enable) {
    }

    public void identify(String distinctId) {
    }

    public void registerSuperProperties(JSONObject properties) {
    }

    public void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties properties) {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void trackInstallation(String eventName) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void addEventListener(SAEventListener listener) {
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
    }

    public void flush() {
    }
}
