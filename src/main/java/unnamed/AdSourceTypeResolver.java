package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * The kind of ad a source delivers, from its ad type in the position config (PositionConfigItem.adType):
 * 1 splash, 2 interstitial, 3 feed, 4 rewarded video, 5 full-screen video, 6 banner.
 */
public final class AdSourceTypeResolver {
    private static final AdSourceType[] BY_CODE = {AdSourceType.OTHER, AdSourceType.SPLASH, AdSourceType.INTERACTION,
            AdSourceType.FEED, AdSourceType.REWARD_VIDEO, AdSourceType.FULL_VIDEO, AdSourceType.BANNER};

    private AdSourceTypeResolver() {
    }

    public static AdSourceType getSourceType(AdLoader loader) {
        int code = loader.getAdInfo() != null ? loader.getAdInfo().getAdType() : 0;
        return code > 0 && code < BY_CODE.length ? BY_CODE[code] : AdSourceType.OTHER;
    }
}
