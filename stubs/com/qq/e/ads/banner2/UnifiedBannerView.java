/*
 * Stand-in for GDT's banner view: loads at once with no network and shows a plain placeholder; reports received,
 * exposure when first attached, each click, and closed from its close mark. No auction: no price of its own.
 */
package com.qq.e.ads.banner2;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class UnifiedBannerView extends AdFrame {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> params, String token) {
        super(activity, "GDT");
        this.listener = listener;
        whenShown(listener::onADExposure);
        whenClicked(listener::onADClicked);
        whenClosed(listener::onADClosed);
    }

    public void loadAD() {
        later(listener::onADReceive);
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
