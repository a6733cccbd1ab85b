/*
 * Stand-in for CSJ's express (banner) ad: a plain placeholder view; render reports success, the first attach a show,
 * each tap a click; its close mark is the dislike choice.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdFrame;

public class TTNativeExpressAd {
    private final AdFrame view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context) {
        view = new AdFrame(context, "CSJ");
        view.whenShown(() -> listener.onAdShow(view, -1)).whenClicked(() -> listener.onAdClicked(view, -1));
        // Closing the placeholder picks position 0 with an empty value at once. The real ad first
        // shows a dislike dialog to choose from.
        view.whenClosed(() -> {
            if (dislike != null) {
                dislike.onSelected(0, "", false);
            }
        });
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Rendering never fails here; the real ad can call onRenderFail.
        AdFrame.later(() -> listener.onRenderSuccess(view, view.getWidth(), view.getHeight()));
    }

    public View getExpressAdView() {
        return view;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void destroy() {
    }
}
