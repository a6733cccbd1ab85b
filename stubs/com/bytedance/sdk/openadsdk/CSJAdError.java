/* Stand-in for CSJ's ad error (the stand-in ads never fail, so none is made). */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
