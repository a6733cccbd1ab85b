/*
 * Stand-in for CSJ's splash: a plain placeholder filling the container; reports show and each click, and after a
 * short while closes as at the end of the countdown (close type 2). Nothing to download, no click-eye window.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class CSJSplashAd {
    private final AdFrame view;
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context) {
        view = new AdFrame(context, "CSJ").whenShown(() -> listener.onSplashAdShow(this)).whenClicked(() -> listener.onSplashAdClick(this));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    /** -1: unknown (the placeholder leads nowhere). */
    public int getInteractionType() {
        return -1;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public void showSplashView(ViewGroup container) {
        AdFrame.showFor(container, view, () -> listener.onSplashAdClose(this, 2));
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashClickEyeView(ViewGroup container) {
    }
}
