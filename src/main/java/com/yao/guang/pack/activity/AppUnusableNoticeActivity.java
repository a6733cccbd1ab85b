package com.yao.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yao.guang.R;

/** Tells the user the app can't be used now (the SDK's user check said so); closes with OK. */
public class AppUnusableNoticeActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AppUnusableNoticeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this).setMessage(R.string.sdk2_app_unusable).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> finish()).show();
    }
}
