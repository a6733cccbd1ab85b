/*
 * Stand-in for Baidu's native ad: a plain ad with only a title saying it is one (no pictures, no video, it opens a
 * page: action type 1, no template style); registering its views reports exposure, and each tap on them a click.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdFrame;

public class XAdNativeResponse extends BiddingAd implements NativeResponse {
    XAdNativeResponse() {
    }

    public void preloadVideoMaterial() {
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "Baidu ad (stand-in)";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getImageUrl() {
        return "";
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getBaiduLogoUrl() {
        return "";
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        AdFrame.later(listener::onADExposed);
    }

    @Override
    public void recordImpression(View view) {
    }
}
