/*
 * Declares the operations of a registry of AdLoader instances keyed by ad type string, where most
 * lookups also take a platform and an ad id that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry {

    String DEFAULT_KEY = StringDecoder.decode("");

    void putLoader(String adType, AdLoader loader);

    void removeLoader(String adType);

    void replaceLoader(String adType, AdLoader loader);

    AdLoader getLoader(String adType, @Nullable String platform, @Nullable String adId, boolean create);

    boolean hasLoader(String adType, @Nullable String platform, @Nullable String adId);

    boolean isRegistered(String adType, String value);

    /**
     * The platform, the ad id and the loader to skip may each be null, as their annotations allow.
     */
    AdLoader[] getLoaders(String adType, @Nullable String platform, @Nullable String adId, @Nullable AdLoader ignore, boolean single);

    AdLoader findLoader(String adType, @Nullable String platform, @Nullable String adId);

    AdLoader obtainLoader(String adType, @Nullable String platform, @Nullable String adId, @Nullable AdLoader defLoader, boolean create, boolean single);
}
