/* Stand-in for JPush's command result message. */
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
}
