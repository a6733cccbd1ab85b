/* Stand-in for JCore (cn.jiguang), the JPush core: it collects nothing here. */
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void setImLBSEnable(Context context, boolean enable) {
    }
}
