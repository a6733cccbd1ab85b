/*
 * Holds a tier back until an ad policy request resolves, then records the outcome. isReady calls
 * tryLoadAd; once a request actually starts, a zero-price placeholder record is stored and isReady
 * reports true. The answer flows through nested callbacks into notifyResult, which passes it to
 * onRequestResult and then runs doLoad. onRequestResult logs whether a record exists, pushes a
 * zero price for each configured platform, and sets requestFinished, which stops any further
 * request. reset2 later hands the placeholder record to the load manager.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public abstract class AdPositionController extends AdPositionManager {

    /**
     * The value getTag returns, built once in the constructor with adType appended.
     */
    public final String cacheKey2;
    public final PositionConfigBean positionConfig;
    /**
     * Stays null until isReady starts a policy request. reset2 passes it to the load manager.
     */
    public RecordResolver.Record adResult;
    /** 1 while the tier still needs the auto strategy's policy before it loads. */
    public int loadState = 1;
    /** The policy request ended (with or without a policy). */
    public boolean requestFinished;

    /**
     * positionId is set before setPlacementId and before the waterfall loader is built, so both
     * see it. isSerialMode is called from this constructor, so an override runs before the
     * subclass's own fields are initialized.
     */
    public AdPositionController(AdContext adContext, PositionConfigBean stringPositionConfigBeanMap) {
        super(adContext, stringPositionConfigBeanMap);
        cacheKey2 = StringDecoder.decode("") + adType;
        String decode = StringDecoder.decode("");
        positionId = decode;
        this.positionConfig = stringPositionConfigBeanMap;
        loaderController.setPlacementId(positionId);
        this.listFetcher = new AdWaterfallLoader(this, stringPositionConfigBeanMap, adContext, isSerialMode());
    }


    /**
     * Delivers the answer to the wrapped callback before starting doLoad, so the result is
     * recorded before loading begins. Only requests actually sent reach this method.
     */
    private void notifyResult(LoadCallback fd, Boolean aBoolean) {
        long currentTimeMillis = System.currentTimeMillis();
        fd.onResult(aBoolean);
        doLoad();
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }

    /**
     * The parameter shadows the field of the same name; here it means whether a record was found.
     */
    private void notifyAdLoad(boolean loadState) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loadManager != null) {
            loadManager.appendLog("policy " + placementId + " " + loadState);
        }
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }


    /**
     * Maps each configured platform to 0.0. The map is empty when there is no config or no items,
     * and duplicate platform names collapse into one entry.
     */
    private Map<String, Double> buildPlatformMap() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> platformMap = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                // 每个平台先以 0 占位
                platformMap.put(item.getAdPlatform(), 0.0d);
            }
        }
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
        return platformMap;
    }

    /**
     * Runs for cached, blocked and fetched outcomes alike. It logs whether RecordResolver finds a
     * record for this bid type and unit, pushes the zero-price map, then marks the request
     * finished.
     */
    private void onRequestResult(Boolean aBoolean) {
        long currentTimeMillis = System.currentTimeMillis();
        notifyAdLoad(RecordResolver.findRecord(bidType, unitId, getMaxLoaders()) != null);

        updateBidPrices(buildPlatformMap(), this);

        // 请求结束
        requestFinished = true;
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }

    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        super.doLoad();
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }

    public boolean tryLoadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing starts once the controller is released, while loadState differs from 1, or after
        // a result has arrived.
        if (isReleased() || loadState != 1 || requestFinished) {
            long times = System.currentTimeMillis() - currentTimeMillis;
            if (times > 1741259563780L) {
                System.out.println(times + "");
            }
            return false;
        }
        AdLogger.d(logTag, adTag + StringDecoder.decode(""));
        // 接口返回结果
        LoadCallback fd = (LoadCallback<Boolean>) aBoolean -> onRequestResult(aBoolean);
        Book book = AdConfigCache.loadAdPolicy();
        // 缓存有值或请求被拦截时直接回调结果
        if (book != null || AdRequestFactory.getInstance().isRequestBlocked()) {
            fd.onResult(book != null);
            long times = System.currentTimeMillis() - currentTimeMillis;
            if (times > 1741259563780L) {
                System.out.println(times + "");
            }
            return false;
        }
        final int CONFIG_REQUEST_TIMEOUT = 60;

        // The answer passes from TimedResultCallback through SafeResultCallback to notifyResult,
        // and from there to onRequestResult.
        LoadCallback fd1 = (LoadCallback<Boolean>) aBoolean -> notifyResult(fd, aBoolean);
        SafeResultCallback cf = new SafeResultCallback<>(fd1);
        TimedResultCallback kf = new TimedResultCallback<>(cf, CONFIG_REQUEST_TIMEOUT, Boolean.FALSE);
        // 执行结束
        kf.setEndCallback(() -> {
            long currentTimeMillis1 = System.currentTimeMillis();
            AdRequestFactory.getInstance().enqueue(kf);
            long times2 = System.currentTimeMillis() - currentTimeMillis1;
            if (times2 > 1741259563780L) {
                System.out.println(times2 + "");
            }
        });
        AdRequestFactory.getInstance().execute(kf);

        long times1 = System.currentTimeMillis() - currentTimeMillis;
        if (times1 > 1741259563780L) {
            System.out.println(times1 + "");
        }
        // Tells isReady that a request was started.
        return true;
    }


    @Override
    public void release() {
        long currentTimeMillis = System.currentTimeMillis();
        super.release();
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }

    @Override
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String stringReturn = cacheKey2;
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
        return stringReturn;
    }

    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no results, loading is allowed. Otherwise any non-null record blocks it, and a
        // warning is logged when every record is null.
        if (resultMap == null || resultMap.size() == 0) {
            long times = System.currentTimeMillis() - currentTimeMillis;
            if (times > 1741259563780L) {
                System.out.println(times + "");
            }
            return true;
        }
        boolean canLoad = true;
        for (RecordResolver.Record value : resultMap.values()) {
            if (value != null) {
                canLoad = false;
                break;
            }
        }
        if (canLoad) {
            AdLogger.w(logTag, StringDecoder.decode(""));
        }
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
        return canLoad;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // A started policy request counts as ready and stores a zero-price placeholder for this
        // unit; otherwise the base readiness applies.
        if (tryLoadAd()) {
            adResult = RecordResolver.Record.create(unitId, 0d, 0d, StringDecoder.decode(""));
            long multiplier = System.currentTimeMillis() - currentTimeMillis;
            if (multiplier > 1741259563780L) {
                System.out.println(multiplier + "");
            }
            return  true;
        } else {
            boolean ready = super.isReady();
            long multiplier = System.currentTimeMillis() - currentTimeMillis;
            if (multiplier > 1741259563780L) {
                System.out.println(multiplier + "");
            }
            return ready;
        }
    }

    /** The policy's result goes to the position (its price record). */
    public void reset2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Does nothing until both a load manager and a placeholder record exist.
        if (loadManager != null && adResult != null) {
            loadManager.applyPosConfig(placementId, adResult);
        }
        long times = System.currentTimeMillis() - currentTimeMillis;
        if (times > 1741259563780L) {
            System.out.println(times + "");
        }
    }



    /** Whether this tier's sources load one after the other (serial) or all at once. */
    public boolean isSerialMode() {
        // Returns parallel here. The constructor reads it once when building the waterfall loader.
        return false;
    }
}
