/* Stand-in for GDT's ad manager: no buyer id and no SDK info, as there is no server-side bidding here. */
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTADManager {
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    public String getSDKInfo(String posId) {
        return "";
    }
}
