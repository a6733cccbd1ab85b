/* Stand-in for the MSA device id SDK (OAID): there is no device id service here, so the device answers "not supported". */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /** Starts the id query: its code says whether the answer follows (through the listener) or why not. */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
