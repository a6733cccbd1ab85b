/*
 * Keeps one process-wide result, an identifier chosen from a remote or cached config, and delivers
 * it to callers of load. Once a result is settled, load answers at once. Otherwise it queues the
 * callback and, unless a load is already running, parses the cached config from TimeoutConfig or
 * fetches one with ConfigRequest. handleConfig picks the first installed preferred id and records
 * installed app keys in validKeys. It then reports straight away (no privacy consent), settles
 * with null, or sends the id and settles once that request answers. Settling through applyFallback
 * marks fallbackUsed, notifies and empties the listener list, then reports installed fallback ids
 * from ThreadUtil.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Set only when privacy consent is given at the start of a load; while it is set, further load
     * calls just add their callback and wait for the running load to notify.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Once true, load replies immediately with selectedId instead of queuing. It is set wherever a
     * result is delivered, except on the no-consent path in handleConfig.
     */
    private final AtomicBoolean fallbackUsed = new AtomicBoolean(false);
    /**
     * Callbacks waiting for a result; each notification calls them and then empties the list.
     */
    private final List<ResultCallback> listeners = new CopyOnWriteArrayList<>();
    /**
     * First preferred id found installed, or null; load returns it after settling, and every
     * fetchRemote request sends it.
     */
    private String selectedId = null;
    /**
     * Installed subset of the config's appKeys; getValidKeys hands out this live set, so callers
     * see it cleared and refilled.
     */
    private final Set<String> validKeys = new CopyOnWriteArraySet<>();

    public interface ResultCallback {
        void onResult(String str);
    }

    /**
     * A failed id request still settles with the already selected id, the same as a success; the
     * error itself is not inspected.
     */
    private void handleLoadError(Context context, ConfigBundle configBundle, ConfigRequest configRequest, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode("") + this.selectedId);
        applyFallback(this.selectedId, context, configBundle, configRequest);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A parsed config with none of the three id lists counts as empty and settles with null; any
     * other config is processed like a cached one. The raw response is saved to TimeoutConfig only
     * when it is usable, so the next load can reuse it; empty or unparseable responses store a
     * StringDecoder constant instead.
     */
    private void applyResponse(Context context, ConfigRequest configRequest, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigBundle parseConfig = parseConfig(str);
        if (parseConfig == null || (parseConfig.preferredIds == null && parseConfig.fallbackIds == null && parseConfig.appKeys == null)) {
            this.fallbackUsed.set(true);
            notifyListeners(null);
            TimeoutConfig.save(StringDecoder.decode(""));
        } else {
            handleConfig(context, parseConfig, configRequest);
            TimeoutConfig.save(str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The JVM creates INSTANCE on the first access to this holder class, so the singleton is built
     * lazily and only once, without locking.
     */
    public static final class InstanceHolder {
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

        public static RemoteConfigManager get() {
            long currentTimeMillis = System.currentTimeMillis();
            RemoteConfigManager remoteConfigManager = INSTANCE;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1741259563973L) {
                System.out.println(elapsed + "");
            }
            return remoteConfigManager;
        }

        private InstanceHolder() {
        }
    }

    /**
     * Rebuilds validKeys from scratch: clearing it first means a config with no appKeys leaves it
     * empty. A key is kept only if AppInfoHelper reports that package installed.
     */
    private void storeValidKeys(ConfigBundle configBundle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.validKeys.clear();
        List<String> list = configBundle.appKeys;
        if (list != null && list.size() > 0) {
            for (String str : configBundle.appKeys) {
                if (AppInfoHelper.isPackageInstalled(SdkEntry.getAppContext(), str)) {
                    this.validKeys.add(str);
                }
            }
        }
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("") + JSON.toJSONString(this.validKeys));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Hands applyConfig to ThreadUtil.execute and returns; callers run it after the listeners are
     * notified, so its outcome never reaches them.
     */
    private void loadAsync(final Context context, final ConfigBundle configBundle, final ConfigRequest configRequest) {
        final long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.execute(() -> applyConfig(configBundle, context, configRequest));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns null, not an empty list, when the config has no fallbackIds; otherwise returns those
     * reported installed, possibly none. For example, [a, b, c] with only b installed gives [b].
     */
    private List<String> filterSupportedKeys(ConfigBundle configBundle) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = null;
        if (configBundle.fallbackIds != null && configBundle.fallbackIds.size() > 0) {
            list = new ArrayList<>();
            for (String str : configBundle.fallbackIds) {
                if (AppInfoHelper.isPackageInstalled(SdkEntry.getAppContext(), str)) {
                    list.add(str);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
        return list;
    }

    /**
     * A failed config download settles with null, like an empty config, and stores the same
     * constant in TimeoutConfig.
     */
    private void onLoadFailed(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackUsed.set(true);
        notifyListeners(null);
        TimeoutConfig.save(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The loop stops at the first installed entry, so list order is the priority: preferredIds [x,
     * y] with both installed selects x. selectedId is cleared first, so a choice from an earlier
     * config does not survive a new one.
     */
    private void handleConfig(Context context, ConfigBundle configBundle, ConfigRequest configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode(""));
        this.selectedId = null;
        List<String> list = configBundle.preferredIds;
        if (list != null && list.size() > 0) {
            Iterator<String> it = configBundle.preferredIds.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String str = it.next();
                if (AppInfoHelper.isPackageInstalled(SdkEntry.getAppContext(), str)) {
                    this.selectedId = str;
                    break;
                }
            }
        }
        AdLogger.log(TAG, StringDecoder.decode("") + this.selectedId);
        storeValidKeys(configBundle);
        // Without privacy consent the listeners get only the local choice, no request is sent, and
        // fallbackUsed stays false, so later load calls redo this work.
        if (!SdkEntry.isPrivacyAgreed()) {
            notifyListeners(this.selectedId);
        } else if (TextUtils.isEmpty(this.selectedId)) {
            applyFallback(null, context, configBundle, configRequest);
        } else {
            // Both outcomes of the id request end in applyFallback with the current selectedId, so
            // listeners wait for the round trip either way.
            fetchRemote(context, null, configRequest, StringDecoder.decode(""),
                    object -> onRemoteResponse(context, configBundle, configRequest, object),
                    volleyError -> handleLoadError(context, configBundle, configRequest, volleyError));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The response body is ignored; only its arrival matters.
     */
    private void onRemoteResponse(Context context, ConfigBundle configBundle, ConfigRequest configRequest, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode("") + this.selectedId);
        applyFallback(this.selectedId, context, configBundle, configRequest);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each callback present during the loop is called once with the same value, and then the list
     * is emptied.
     */
    private void notifyListeners(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        for (ResultCallback resultCallback : this.listeners) {
            resultCallback.onResult(str);
        }
        this.listeners.clear();
        AdLogger.log(TAG, StringDecoder.decode("") + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    private ConfigBundle parseConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigBundle parseConfigBundle = ConfigParser.parseConfigBundle(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
        return parseConfigBundle;
    }

    public static RemoteConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RemoteConfigManager remoteConfigManager = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
        return remoteConfigManager;
    }

    private RemoteConfigManager() {
    }

    /**
     * resultCallback may run on this thread (settled result, or a cached config without consent or
     * without a selected id) or later from a request callback.
     */
    public void load(Context context, ResultCallback resultCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(TAG, StringDecoder.decode(""));
        if (this.fallbackUsed.get()) {
            AdLogger.log(TAG, StringDecoder.decode("") + this.selectedId + StringDecoder.decode(""));
            resultCallback.onResult(this.selectedId);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1741259563974L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Queued before the loading check, so a caller arriving during a running load is still
        // notified when it ends.
        this.listeners.add(resultCallback);
        if (this.loading.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1741259563974L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Without consent loading stays false, so each load call repeats the cached-config or
        // download path.
        if (SdkEntry.isPrivacyAgreed()) {
            this.loading.set(true);
        }
        // A usable cached config skips the download. It is handled directly with a null request,
        // which fetchRemote replaces with a new ConfigRequest when needed.
        ConfigBundle parseConfig = parseConfig(TimeoutConfig.load());
        if (parseConfig != null) {
            if (SdkEntry.isDebugMode()) {
                AdLogger.log(TAG, StringDecoder.decode("") + TimeoutConfig.load());
            }
            if (parseConfig.preferredIds == null && parseConfig.fallbackIds == null && parseConfig.appKeys == null) {
                this.fallbackUsed.set(true);
                notifyListeners(null);
            } else {
                handleConfig(context, parseConfig, null);
            }
        } else {
            AdLogger.log(TAG, StringDecoder.decode(""));
            ConfigRequest configRequest = new ConfigRequest(context);
            configRequest.fetch(response -> applyResponse(context, configRequest, response),
                    volleyError -> onLoadFailed(volleyError));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * fallbackUsed is set before notifying, so a load call made from inside a callback returns
     * immediately instead of queuing into a list that is about to be cleared.
     */
    private void applyFallback(String str, Context context, ConfigBundle configBundle, ConfigRequest configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fallbackUsed.set(true);
        notifyListeners(str);
        loadAsync(context, configBundle, configRequest);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends selectedId together with list, which is null for the id request and holds the
     * installed fallback ids otherwise. Null listeners mean the outcome is ignored, and str only
     * labels the debug log.
     */
    private void fetchRemote(Context context, List<String> list, ConfigRequest configRequest, String str, CallbackHolder.SuccessListener<JSONObject> successListener, CallbackHolder.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (configRequest == null) {
            configRequest = new ConfigRequest(context);
        }
        configRequest.send(this.selectedId, list, successListener, errorListener);
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("") + str + StringDecoder.decode("") + this.selectedId + StringDecoder.decode("") + JSON.toJSONString(list));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A second request is sent only when at least one fallback id is installed; a null or empty
     * result sends nothing.
     */
    private void applyConfig(ConfigBundle configBundle, Context context, ConfigRequest configRequest) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> filterSupportedKeys = filterSupportedKeys(configBundle);
        if (SdkEntry.isDebugMode()) {
            AdLogger.log(TAG, StringDecoder.decode("") + JSON.toJSONString(filterSupportedKeys));
        }
        if (filterSupportedKeys != null && filterSupportedKeys.size() > 0) {
            fetchRemote(context, filterSupportedKeys, configRequest, StringDecoder.decode(""), null, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
    }

    public Set<String> getValidKeys() {
        long currentTimeMillis = System.currentTimeMillis();
        Set<String> set = this.validKeys;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
        return set;
    }

    /**
     * Null before any config is handled, or when no preferred id is installed.
     */
    public String getSelectedId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.selectedId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259563974L) {
            System.out.println(elapsed + "");
        }
        return str;
    }
}
