/* Stand-in for JPush's notification message. */
package cn.jpush.android.api;

public class NotificationMessage {
}
