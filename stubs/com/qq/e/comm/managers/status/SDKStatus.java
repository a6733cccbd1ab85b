/* Stand-in for GDT's SDK status: no plugin is loaded. */
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getPluginVersion() {
        return 0;
    }
}
