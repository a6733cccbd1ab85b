/*
 * Controller for a serial tier whose queries have fixed answers. hasPendingLoad and attemptLoad
 * always return false, isLoadFinished always returns true, and showAd has no effect. load starts
 * one AdLoader only when it reports canLoad; otherwise it logs the loader and skips it.
 * dispatchLoaded removes the loader from the slotKey entry, and when a notifier is set it also
 * records the loader and hands it to onAdReady, then always calls the superclass dispatch. adTag
 * is built once from sourceKey, the page subtitle and adType.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoadController extends AdPositionController {

    public AdLoadController(AdContext pageRequest, PositionConfigBean positionConfig) {
        super(pageRequest, positionConfig);
        // sourceKey and adType are read only after the superclass constructor has run, so adTag
        // uses whatever values it left in them.
        adTag = StringDecoder.decode("") + sourceKey + StringDecoder.decode("") + pageRequest.getSubtitle() + StringDecoder.decode("") + adType + StringDecoder.decode("");
    }

    @Override
    public boolean hasPendingLoad() {
        final long enterTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    @Override
    public boolean attemptLoad(AdLoader adLoader) {
        final long enterTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    /** Starts one source, when it can load. */
    public void load(AdLoader adLoader) {
        final long enterTime = System.currentTimeMillis();
        // Loaders that cannot load are only logged and skipped
        if (!adLoader.canLoad()) {
            AdLogger.log(logTag, adTag + adLoader + StringDecoder.decode(""));
            final long costTime = System.currentTimeMillis() - enterTime;
            if (costTime > 1741259563798L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // This is reached only when canLoad returned true.
        adLoader.load();
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public boolean isLoadFinished() {
        final long enterTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity, int position) {
        final long enterTime = System.currentTimeMillis();
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void dispatchLoaded(AdLoader adLoader) {
        final long enterTime = System.currentTimeMillis();
        AdLogger.logWithDetail(logTag, adTag + StringDecoder.decode(""), extraInfo);

        // Both branches remove the loader from slotKey before super.dispatchLoaded runs. Only with
        // a notifier is insertLoaderLog(adLoader, false) called and onAdReady given the loader,
        // after it has been removed.
        if (notifier == null) {
            removeLoader(slotKey, adLoader);
        } else {
            logBuffer.append(StringDecoder.decode(""));
            insertLoaderLog(adLoader, false);
            removeLoader(slotKey, adLoader);
            onAdReady(adLoader);
        }
        super.dispatchLoaded(adLoader);
        final long costTime = System.currentTimeMillis() - enterTime;
        if (costTime > 1741259563798L) {
            System.out.println(costTime + "");
        }
    }

    /** This tier's sources load one after the other. */
    @Override
    public boolean isSerialMode() {
        // Always true, so the tier's sources are treated as loading one after another.
        return true;
    }
}
