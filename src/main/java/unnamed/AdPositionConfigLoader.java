/*
 * Loads ad position configurations from a remote requester and routes them to a caller's listener,
 * with fallbacks. requestPosition either reuses a holder's preset-cache config or asks
 * AdConfigRequester. Success responses go through loadPositionConfig and errors through
 * handleLoadError, and both end in deliverConfig, which stamps parent fields onto every child item
 * before calling onSuccess or onFail. AdConfigCache keeps each delivered config either persisted
 * or only in memory, depending on shouldRequestRemote. Separate fetch methods get preload data,
 * product-to-position id mappings and high-eCPM pool configs; all three parse with fastjson, and
 * the preload and high-eCPM results are handed back on the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.yao.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.PreLoadBean;
import com.yao.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.yao.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdPositionConfigLoader {

    private static final String TAG = StringDecoder.decode("");
    /**
     * Volatile so that the double-checked locking in getInstance never lets another thread see a
     * partly constructed instance.
     */
    private static volatile AdPositionConfigLoader instance;

    private final Context appContext;
    private final AdConfigRequester configApi;

    private AdPositionConfigLoader(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to a
        // short-lived caller context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.configApi = new AdConfigRequester(appContext);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static AdPositionConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPositionConfigLoader.class) {
                if (instance == null) {
                    instance = new AdPositionConfigLoader(context);
                }
            }
        }
        return instance;
    }

    // True only when the config uses neither the preset strategy, the preset cache, nor a bid strategy without scores.
    private boolean shouldRequestRemote(AdRequestInfo options, PositionConfigBean localConfig) {
        boolean useRemoteStg = localConfig.isUsePreStg();
        boolean usePresetCache = localConfig.isUsePresetCache();
        boolean missingBids = false;
        if (localConfig.isBidStrategy()) {
            // Scores are checked only for bid strategies: a bid config with null or empty scores
            // counts as missing bids, which stops the remote path.
            missingBids = (options.getScores() == null || options.getScores().size() == 0);
        }

        boolean needRemote = !useRemoteStg && !missingBids && !usePresetCache;

        // Only the preset-strategy and missing-bids cases are logged; when the preset cache alone
        // blocks the remote path, false is returned without a log entry.
        if (AdLogger.isDebugEnabled() && !needRemote) {
            if (useRemoteStg) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel() + StringDecoder.decode(""));
            } else if (missingBids) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel() + StringDecoder.decode(""));
            }
        }
        return needRemote;
    }

    /**
     * A NoConnectionError skips every fallback and goes straight to onFail. For other errors, a
     * request without scores first tries the stored config for its label, then the holder at count
     * 0; a request with scores only logs the error and fails.
     */
    private void handleLoadError(AdRequestInfo options, VolleyError error) {
        PositionConfigBean fallbackConfig = null;

        if (!(error instanceof NoConnectionError)) {
            if (!options.hasScores()) {
                fallbackConfig = AdConfigCache.loadPositionConfig(options.getLabel());
                if (fallbackConfig == null) {
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + error.getClass().getSimpleName());
                    fallbackConfig = ConfigManager.getInstance().getPositionHolder(options.getLabel(), 0).getConfig();
                    if (fallbackConfig == null) {
                        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel() + StringDecoder.decode(""));
                    }
                } else {
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                AdLogger.e(StringDecoder.decode(""), StringDecoder.decode("") + error);
            }
        }

        // Built even when a fallback exists, because its code and message are recorded as the
        // reason the local strategy was used.
        Pair<Integer, String> errorInfo = buildErrorResult(error);

        if (fallbackConfig != null) {
            fallbackConfig.setLocalCacheConfig(true);
            // The reason is the code, a separator and the message; for a TimeoutError the code
            // part is 500.
            fallbackConfig.setUseLocalStgReason(errorInfo.first + StringDecoder.decode("") + errorInfo.second);
            // Delivered with the source itself as listener, then kept in memory; if deliverConfig
            // finds the fallback empty, the source still receives onFail with code -1.
            deliverConfig(options, options.getSource(), fallbackConfig);
            AdConfigCache.putPositionConfigMemory(options.getLabel(), fallbackConfig);
        } else if (options.getSource() != null) {
            options.getSource().onFail(errorInfo.first, errorInfo.second);
        }
    }

    /**
     * Maps Volley error types to a code and message: server errors keep the server's code,
     * ParseError gives -500 plus the stack trace, TimeoutError gives 500, NoConnectionError gives
     * -500, and any other type gives -1 with its class name and message.
     */
    private Pair<Integer, String> buildErrorResult(VolleyError error) {
        String errorMsg = error.getClass().getSimpleName() + StringDecoder.decode("") + error.getMessage();
        int errorCode;

        if (error instanceof YGServerError) {
            errorCode = ((YGServerError) error).getErrorCode();
            errorMsg = StringDecoder.decode("") + errorMsg;
        } else if (error instanceof ParseError) {
            errorCode = -500;
            StringBuilder traceBuilder = new StringBuilder(StringDecoder.decode(""));
            // Appends every stack frame after a separator, so the message carries the whole trace.
            for (StackTraceElement element : error.getStackTrace()) {
                traceBuilder.append(StringDecoder.decode("")).append(element.toString());
            }
            errorMsg += traceBuilder.toString();
        } else if (error instanceof TimeoutError) {
            errorCode = 500;
            errorMsg = StringDecoder.decode("");
        } else if (error instanceof NoConnectionError) {
            errorCode = -500;
            errorMsg = StringDecoder.decode("");
        } else {
            errorCode = -1;
        }

        return new Pair<>(errorCode, errorMsg);
    }

    /**
     * Success path for both network responses and preset-cache hits: the label is registered as a
     * known position, a positive position type is recorded, and the config is marked as not coming
     * from local cache.
     */
    private void loadPositionConfig(AdRequestInfo options, PositionConfigBean remoteConfig) {
        AdConfigCache.addKnownPositionId(options.getLabel());

        if (remoteConfig.getAdPositionType() > 0) {
            SyncSets.addInt(remoteConfig.getAdPositionType());
        }

        remoteConfig.setLocalCacheConfig(false);
        PositionConfigBean fallbackConfig = null;

        // When the response asks for the preset strategy, a stored config for the label replaces
        // the remote one for delivery; if nothing is stored, the remote config is used.
        if (remoteConfig.isUsePreStg()) {
            AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel());
            fallbackConfig = AdConfigCache.loadPositionConfig(options.getLabel());
            if (fallbackConfig != null) {
                if (SdkEntry.isDebugMode()) {
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + JSON.toJSONString(fallbackConfig));
                }
                fallbackConfig.setUseLocalStgReason(StringDecoder.decode(""));
            }
        }

        // The wrapping listener decides how the delivered config is kept: configs that still need
        // remote requests are saved through savePositionConfig, the rest are kept only in memory,
        // and the source is then notified.
        deliverConfig(options, new AdConfigListener() {
            @Override
            public void onSuccess(PositionConfigBean config) {
                if (config != null) {
                    if (shouldRequestRemote(options, config)) {
                        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel() + StringDecoder.decode(""));
                        AdConfigCache.savePositionConfig(options.getLabel(), config);
                    } else {
                        AdConfigCache.putPositionConfigMemory(options.getLabel(), config);
                    }
                }
                if (options.getSource() != null) {
                    options.getSource().onSuccess(config);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (options.getSource() != null) {
                    options.getSource().onFail(code, message);
                }
            }
        }, fallbackConfig != null ? fallbackConfig : remoteConfig);
    }

    /**
     * Copies the parent's identity, strategy and limit fields onto each child item so every item
     * carries them on its own; product and position ids come from the arguments, and showLimit
     * becomes maxShowCount. A null list does nothing.
     */
    private void fillItemFields(String adProductId, String positionId, PositionConfigBean parent, ArrayList<PositionConfigBean.PositionConfigItem> items) {
        if (items == null) return;

        for (PositionConfigBean.PositionConfigItem item : items) {
            item.setVAdPosId(parent.getVAdPosId());
            item.setVadPosName(parent.getVadPosName());
            item.setAdProductID(adProductId);
            item.setAdPositionID(positionId);
            item.setStgId(parent.getStgId());
            item.setStgName(parent.getStgName());
            item.setCrowdId(parent.getCrowdId());
            item.setModuleId(parent.getModuleId());
            item.setModuleName(parent.getModuleName());
            item.setCpAdPosId(parent.getCpAdPosId());
            item.setAdPosName(parent.getAdPosName());
            item.setAdPositionType(parent.getAdPositionType());
            item.setAdPositionTypeName(parent.getAdPositionTypeName());
            item.setMaxShowCount(parent.getShowLimit());
            item.setEcpmLimit(parent.getEcpmLimit());
            item.setMuted(parent.getMuted());
            item.setIp(parent.getIp());
            item.setAutoStrategyId(parent.getAutoStrategyId());
            item.setAutoStrategyType(parent.getAutoStrategyType());
            item.setBidStrategyType(parent.getBidStrategyType());
            item.setUsePresetCache(parent.isUsePresetCache());
            item.setUseLocalStgReason(parent.getUseLocalStgReason());
        }
    }

    private void deliverConfig(AdRequestInfo options, AdConfigListener listener, PositionConfigBean config) {
        // The alg strategy refresh runs before the listener and emptiness checks, so it also
        // happens for empty configs or a null listener.
        if (config != null && config.isAlgStrategy()) {
            AlgStrategyManager.getInstance().refresh();
        }

        if (listener == null) return;

        // A null or empty config is reported as a failure with code -1, so onSuccess is reached
        // only with a non-empty config.
        if (config != null && !config.isEmpty()) {
            // The channel is set on the parent before the items are filled, so every item inherits
            // it through fillItemFields.
            if (TextUtils.isEmpty(config.getIp())) {
                config.setIp(AdConfigManager.getInstance().getChannel());
            }

            // The request title is passed as the product id and the label as the position id, for
            // both normal and bid items.
            fillItemFields(options.getTitle(), options.getLabel(), config, config.getAdConfig());
            fillItemFields(options.getTitle(), options.getLabel(), config, config.getBidConfigs());

            listener.onSuccess(config);
        } else {
            listener.onFail(-1, StringDecoder.decode(""));
        }
    }

    public void fetchPreLoad(ResultCallback<PreLoadBean> callback) {
        // Parsing runs on a background thread and the result is posted to the main thread; a null
        // parse result becomes onFail.
        configApi.sendEmptyRequest(response -> ThreadUtil.execute(() -> {
            PreLoadBean preLoad = JSON.parseObject(response.toString(), PreLoadBean.class);
            ThreadUtil.runOnMain(() -> {
                if (preLoad != null) {
                    callback.onSuccess(preLoad);
                } else {
                    callback.onFail(StringDecoder.decode(""));
                }
            });
        }), error -> callback.onFail(error.getMessage()));
    }

    public void fetchAdProdIdMapping(ResultCallback<List<AdProdID2PosAdIDBean>> callback) {
        configApi.sendStatsRequest(response -> {
            // The mapping is read from a single named array in the response; if it is missing,
            // onFail receives null. Unlike fetchPreLoad, parsing happens on the thread that
            // delivers the response.
            JSONArray array = response.optJSONArray(StringDecoder.decode(""));
            if (array == null) {
                callback.onFail(null);
            } else {
                callback.onSuccess(JSON.parseArray(array.toString(), AdProdID2PosAdIDBean.class));
            }
        }, error -> callback.onFail(null));
    }

    public void requestPosition(AdRequestInfo options) {
        CallbackHolder.SuccessListener<PositionConfigBean> success = config -> loadPositionConfig(options, config);
        CallbackHolder.ErrorListener error = err -> handleLoadError(options, err);

        AdLogger.d(StringDecoder.decode(""), StringDecoder.decode(""));

        // The holder is looked up by label and requested count.
        PositionConfigHolder holder = ConfigManager.getInstance().getHolder(options.getLabel(), options.getCount());

        // A preset-cache hit is marked and sent through the same success listener as a network
        // response, so it is registered and delivered exactly like one. If the holder has no
        // config, the network request runs instead.
        if (holder.presetCacheUsed) {
            PositionConfigBean cached = holder.getConfig();
            if (cached != null) {
                AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + options.getLabel() + StringDecoder.decode(""));
                cached.setUseLocalStgReason(StringDecoder.decode(""));
                cached.setUsePresetCache(true);
                success.onSuccess(cached);
                return;
            }
        }
        configApi.requestPositionConfig(options, success, error);
    }

    public void fetchHighEcpmConfig(ResultCallback<HighEcpmPositionConfigBean> callback) {
        configApi.sendBasicRequest(response -> dispatchHighEcpmConfig(callback, response),
                error -> callback.onFail(error.getMessage()));
    }

    private void dispatchHighEcpmConfig(ResultCallback<HighEcpmPositionConfigBean> callback, JSONObject response) {
        ThreadUtil.execute(() -> handleHighEcpmConfig(response, callback));
    }

    private void handleHighEcpmConfig(JSONObject response, ResultCallback<HighEcpmPositionConfigBean> callback) {
        // Parsed off the main thread; if parsing yields null, the pool steps are skipped and null
        // is still passed to onSuccess.
        HighEcpmPositionConfigBean config = JSON.parseObject(response.toString(), HighEcpmPositionConfigBean.class);
        if (config != null) {
            // The normal, error, bottom and error-bottom pool lists are all prepared the same way.
            applyPoolConfigs(config.poolConfigs);
            applyPoolConfigs(config.errorPoolConfigs);
            applyPoolConfigs(config.bottomAdPoolConfigs);
            applyPoolConfigs(config.errorBottomAdPoolConfigs);
        }
        ThreadUtil.runOnMain(() -> callback.onSuccess(config));
    }

    /**
     * Pool configs use their pool id as both ad position ids and as the position id of their
     * items, and use the pool name as the position name; the product id is left null.
     */
    private void applyPoolConfigs(List<? extends PositionConfigBean> configs) {
        if (configs == null) return;

        for (PositionConfigBean conf : configs) {
            conf.setCpAdPosId(conf.getAdPoolId());
            conf.setVAdPosId(conf.getAdPoolId());
            conf.setAdPosName(conf.getAdPoolName());
            fillItemFields(null, conf.getAdPoolId(), conf, conf.getAdConfig());
            fillItemFields(null, conf.getAdPoolId(), conf, conf.getBidConfigs());
        }
    }
}
