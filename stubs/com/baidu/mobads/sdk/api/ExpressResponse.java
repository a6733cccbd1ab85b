/*
 * Stand-in for Baidu's express (template) ad: a plain placeholder view; render reports success, the first attach
 * exposure, each tap a click. No template style.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.ads.AdFrame;

public class ExpressResponse extends BiddingAd {
    private final AdFrame view;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String msg, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    ExpressResponse(Context context) {
        view = new AdFrame(context, "Baidu");
        view.whenShown(() -> listener.onAdExposed()).whenClicked(() -> listener.onAdClick());
    }

    /**
     * Always true here, so the ad never counts as expired; the Baidu SDK checks whether the ad is
     * still valid.
     */
    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdFrame.later(() -> listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight()));
    }
}
