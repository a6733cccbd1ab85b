/*
 * Blocks position config items whose ad platform is switched off in the key-value store from
 * MmkvProvider.get. filter reads the item's platform and asks isPlatformDisabled. When the
 * platform is disabled, it writes a block of debug lines naming the platform and ad id. It returns
 * true exactly when the platform is disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告平台过滤器，用于过滤到屏蔽的广告平台配置。
 *
 */
public class AdPlatformFilter implements ItemChecker {

    public final static String logTag = StringDecoder.decode("");

    /**
     * 平台是否被屏蔽。
     */
    private boolean isPlatformDisabled(String platform) {
        final long enterTime = System.currentTimeMillis();
        // A null or empty platform is never treated as disabled.
        if (TextUtils.isEmpty(platform)) {
            final long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1741259563823L) {
                System.out.println(costTime + "");
            }
            return false;
        }
        // The key is the upper-cased platform, so "csj" and "CSJ" share one entry. A missing key
        // defaults to true (enabled), so only a stored false disables a platform.
        final boolean result = !MmkvProvider.get(StringDecoder.decode("")).decodeBool(platform.toUpperCase(), true);
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563823L) {
            System.out.println(costTime + "");
        }
        return result;
    }

    @Override
    public boolean filter(PositionConfigBean.PositionConfigItem positionConfigItem) {
        final long enterTime = System.currentTimeMillis();
        String platform = positionConfigItem.getAdPlatform();
        // Only disabled items produce the debug log block.
        boolean disabled = isPlatformDisabled(platform);

        if (disabled) {
            AdLogger.debug(logTag, StringDecoder.decode(""));
            AdLogger.debug(logTag, StringDecoder.decode(""));
            AdLogger.debug(logTag, StringDecoder.decode("") + platform + StringDecoder.decode("") + positionConfigItem.getAdId());
            AdLogger.debug(logTag, StringDecoder.decode(""));
            AdLogger.debug(logTag, StringDecoder.decode(""));
        }
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563823L) {
            System.out.println(costTime + "");
        }
        return disabled;
    }

}
