/*
 * Turns the result of a position-config lookup into one callback on a BaseAdListener delegate. A
 * non-empty config yields its first entry's ad id. A failure or an empty config goes through
 * requestAd, which falls back to the id set via setAdUnitId or else forwards the failure. Each
 * delegate call is posted through ThreadUtil.post rather than made inline, and setTag only changes
 * the log tag.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Resolves the ad id of a position config and forwards it, or the failure, to a listener.
 */
public final class AdPositionLoader implements AdConfigListener {
    /**
     * Fallback id, read inside the posted runnable when it runs rather than when requestAd is
     * called; null or empty means the failure is forwarded instead.
     */
    private String adUnitId;
    /**
     * May be null, in which case neither an ad id nor a failure is delivered anywhere.
     */
    private final BaseAdListener delegate;
    private final String logPrefix;
    /**
     * Tag for every AdLogger call; it stays null until setTag is called.
     */
    private String tag;

    public AdPositionLoader(String logPrefix, BaseAdListener delegate) {
        this.logPrefix = logPrefix;
        this.delegate = delegate;
    }

    /**
     * Logs and reports the message, then still lets the delegate receive the preset ad unit id
     * through requestAd, with the original code and message kept for the failure path.
     */
    @Override
    public void onFail(final int code, final String message) {
        long buildTime = System.currentTimeMillis();
        AdLogger.error(this.tag, this.logPrefix + message);
        EventReporter3.getInstance(SdkEntry.getAppContext()).reportAdStat(3, this.logPrefix, "", "", message);
        requestAd(code, message);
        long elapsed = System.currentTimeMillis() - buildTime;
        if (elapsed > 1741259563770L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onSuccess(final PositionConfigBean positionConfigBean) {
        long buildTime = System.currentTimeMillis();
        // A null bean, a null config list or an empty list all count as failure with code -1, so
        // the preset id can still be used.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            AdLogger.error(this.tag, this.logPrefix + StringDecoder.decode(""));
            requestAd(-1, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - buildTime;
            if (elapsed > 1741259563770L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        AdLogger.info(this.tag, this.logPrefix + StringDecoder.decode(""));
        // Only the first config entry is used; any further entries are ignored.
        final String adId = positionConfigBean.getAdConfig().get(0).getAdId();
        BaseAdListener baseAdListener = this.delegate;
        // With no delegate the resolved id is dropped silently.
        if (baseAdListener != null) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    long buildTime2 = System.currentTimeMillis();
                    AdPositionLoader.this.delegate.onAdIdReady(adId);
                    long elapsed = System.currentTimeMillis() - buildTime2;
                    if (elapsed > 1741259563769L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - buildTime;
        if (elapsed > 1741259563770L) {
            System.out.println(elapsed + "");
        }
    }

    // Hands the preset ad unit id to the delegate if one is set, otherwise the failure.
    private void requestAd(final int code, final String message) {
        long buildTime = System.currentTimeMillis();
        if (this.delegate == null) {
            long elapsed = System.currentTimeMillis() - buildTime;
            if (elapsed > 1741259563770L) {
                System.out.println(elapsed + "");
                return;
            }
            return;
        }
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                long buildTime2 = System.currentTimeMillis();
                // TextUtils.isEmpty treats both null and "" as unset, so either sends onFail.
                if (TextUtils.isEmpty(AdPositionLoader.this.adUnitId)) {
                    AdPositionLoader.this.delegate.onFail(code, message);
                } else {
                    AdPositionLoader.this.delegate.onAdIdReady(AdPositionLoader.this.adUnitId);
                }
                long elapsed = System.currentTimeMillis() - buildTime2;
                if (elapsed > 1741259563769L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - buildTime;
        if (elapsed > 1741259563770L) {
            System.out.println(elapsed + "");
        }
    }

    public void setTag(String tag) {
        long buildTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - buildTime;
        if (elapsed > 1741259563770L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes effect for any fallback runnable that has not run yet.
     */
    public void setAdUnitId(String adUnitId) {
        long buildTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = System.currentTimeMillis() - buildTime;
        if (elapsed > 1741259563770L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegate contract: subclasses must implement onAdIdReady, may override onFail, which does
     * nothing by default, and cannot override onSuccess, so they receive the resolved id and never
     * the config bean.
     */
    public static abstract class BaseAdListener implements AdConfigListener {
        public abstract void onAdIdReady(String str);

        @Override
        public void onFail(int code, String message) {
            long buildTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - buildTime;
            if (elapsed > 1741259563769L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean positionConfigBean) {
            long buildTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - buildTime;
            if (elapsed > 1741259563769L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
