/*
 * Stand-in for GDT's native express ad view: a plain placeholder; render reports success, the first attach exposure,
 * each tap a click, its close mark closed. No auction: no price of its own (see LiteAbstractAD).
 */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class NativeExpressADView extends AdFrame implements AdData {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context, "GDT");
        this.listener = listener;
        whenShown(() -> listener.onADExposure(this));
        whenClicked(() -> listener.onADClicked(this));
        whenClosed(() -> listener.onADClosed(this));
    }

    public void render() {
        later(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
    }

    public AdData getBoundData() {
        return this;
    }

    @Override
    public int getECPM() {
        return -1;
    }

    @Override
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
