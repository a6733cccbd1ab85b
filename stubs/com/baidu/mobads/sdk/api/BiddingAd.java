/*
 * Part of the Baidu stand-in: the bidding members its ads share. No network and no auction: no price of its own
 * (Baidu hands prices encrypted; an empty one reads as none), and a win or loss notice is taken at once.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.LinkedHashMap;

import standin.ads.AdFrame;

abstract class BiddingAd {
    public String getPECPM() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> info, BiddingListener listener) {
        AdFrame.later(() -> listener.onBiddingResult(true, "", new HashMap<>()));
    }

    public void biddingFail(LinkedHashMap<String, Object> info, BiddingListener listener) {
        AdFrame.later(() -> listener.onBiddingResult(true, "", new HashMap<>()));
    }
}
