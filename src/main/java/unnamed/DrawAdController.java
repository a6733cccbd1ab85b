/*
 * Loads and shows a single draw-style feed ad from the Kuaishou (KsAdSDK) SDK and reports its
 * lifecycle to the shared ad listener. loadAd defers to runIfSdkReady, which calls loadDrawAd; the
 * SDK's callback either stores the first returned ad and signals loaded, or resets state and
 * reports a failure. showAd must follow a successful load: it attaches the ad's view to the
 * container held in adState. getBidObject likewise needs the loaded ad, from which it pulls the
 * first ad info for bidding.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class DrawAdController extends KsRewardBidder {
    /**
     * Null until a load succeeds; showAd returns quietly and getBidObject fails while it stays
     * null.
     */
    private KsDrawAd drawAd;
    /**
     * Kept so showAd can attach the same listener again before the view is shown.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public DrawAdController(
            Context context,
            AdConfig config,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            AdState state,
            String slotInfo
    ) {
        super(context, config, configItem, listener, state, slotInfo);
    }

    @Override
    public void loadAd() {
        runIfSdkReady(this::loadDrawAd);
    }

    private void loadDrawAd() {
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        KsScene scene = buildScene().build();
        ksLoadManager.loadDrawAd(scene, new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                AdLogger.error(codeId, StringDecoder.decode(""));
                // A null list, an empty list and a null first element all count as a failed load;
                // only the first ad is ever used, so any others are dropped.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    resetState();
                    reportFailure(StringDecoder.decode(""));
                    return;
                }
                drawAd = list.get(0);
                applyExtras(drawAd.getMediaExtraInfo());
                // Only clicks and shows are forwarded to adListener; the video playback callbacks
                // are just logged.
                interactionListener = new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayError() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayPause() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayResume() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.debug(codeId, StringDecoder.decode(""));
                    }
                };
                // The listener is attached before onAdLoaded so that no click or show event is
                // lost once callers can display the ad.
                drawAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int i, String s) {
                // The numeric error code and the SDK message are joined into one text, both for
                // the log and for the failure report.
                AdLogger.error(codeId, StringDecoder.decode("")
                        + i + StringDecoder.decode("") + s);
                resetState();
                reportFailure(i + StringDecoder.decode("") + s);
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (this.drawAd == null || activity == null) {
            return;
        }
        // A view that already has a parent is skipped, because Android's addView throws when the
        // view is attached elsewhere, and a repeated showAd would otherwise add it twice.
        if (this.drawAd.getDrawView(activity).getParent() == null) {
            if (this.adState == null || this.adState.getContainer() == null) {
                return;
            }
            AdLogger.info(this.codeId, StringDecoder.decode("") + this.sourceLabel);
            // Set again here in case the SDK's listener was replaced after load.
            this.drawAd.setAdInteractionListener(this.interactionListener);
            this.adState.getContainer().addView(this.drawAd.getDrawView(activity));
        }
    }

    @Override
    public Object getBidObject() throws Throwable {
        // The ad template is only reachable through a private field of the SDK's ad object
        Field templateField = this.drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        templateField.setAccessible(true);
        AdTemplate template = (AdTemplate) templateField.get(this.drawAd);
        // A missing template or an empty ad info list gives null instead of a bid object.
        if (template == null || template.adInfoList.size() <= 0) {
            return null;
        }
        return template.adInfoList.get(0);
    }

    @Override
    public boolean canBid() {
        return true;
    }
}
