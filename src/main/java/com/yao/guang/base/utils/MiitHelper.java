/*
 * Asks the device id SDK for the OAID and reports the outcome to one OaidListener. requestOaid
 * starts the SDK with this object as its listener, and a bad init code is reported as a failure at
 * once; otherwise the id arrives later through OnSupport.
 */
package com.yao.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/** Reads the device's OAID through the MSA device id SDK; the id, or the SDK's failure code, goes to the listener. */
public class MiitHelper implements IIdentifierListener {
    private final OaidListener listener;

    public MiitHelper(OaidListener listener) {
        this.listener = listener;
    }

    public void requestOaid(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        // A delayed init is not a failure, because the answer still comes later through OnSupport.
        if (code != ErrorCode.INIT_INFO_RESULT_OK && code != ErrorCode.INIT_ERROR_RESULT_DELAY) listener.onOaidFailed(code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // An unsupported device, a null supplier and an empty id all end as the same no-support
        // failure code.
        String oaid = isSupport && supplier != null ? supplier.getOAID() : null;
        if (TextUtils.isEmpty(oaid)) listener.onOaidFailed(ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT);
        else listener.onOaidReceived(oaid);
    }

    public interface OaidListener {
        void onOaidReceived(@NonNull String oaid);

        void onOaidFailed(int code);
    }
}
