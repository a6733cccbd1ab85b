/* Stand-in for JPush's custom (in-app) message. */
package cn.jpush.android.api;

public class CustomMessage {
    /** The message body the app posted (JSON for the custom notification). */
    public String message;
}
