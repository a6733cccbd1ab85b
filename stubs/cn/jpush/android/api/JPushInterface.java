/*
 * Stand-in for JPush (cn.jpush): no push server here, so init, settings and tags go nowhere, the device never gets a
 * registration id, and nothing is delivered to any receiver.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setGeofenceEnable(Context context, boolean enable) {
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    /** Empty: never registered with a push server. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void addTags(Context context, int sequence, Set<String> tags) {
    }
}
