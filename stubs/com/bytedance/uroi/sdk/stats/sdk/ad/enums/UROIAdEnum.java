/* Stand-in for the UROI (com.bytedance.uroi) ad statistics SDK's enums: the ad networks the callers name. */
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
