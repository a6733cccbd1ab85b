/* Stand-in for Sensors Analytics' SDK options (the stand-in records nothing, so they change nothing). */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        return this;
    }

    public SAConfigOptions setAutoTrackEventType(int eventTypes) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }
}
