package com.yao.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** The SDK's permission tip: a title, the reason the permission is needed, and OK / cancel. */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (d, w) -> onCancel.run())
                .setOnCancelListener(d -> onCancel.run())
                .show();
    }
}
