/*
 * Single entry point to start a load for an ad unit with a tag and config.
 */
package unnamed;

import android.content.Context;

/**
 *  广告请求者
 */
public interface AdRequester {

    void load(Context appContext, String adUnitId, String tag, AdConfig adConfig);
}
