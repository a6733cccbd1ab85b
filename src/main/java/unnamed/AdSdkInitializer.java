/*
 * Registers one ad network with the SDK's source manager, builds its loaders per ad type, and
 * starts the network's TTAdSdk once per run. startInit uses the initializing flag so that only the
 * first caller configures and starts the SDK, while callers arriving meanwhile are parked in
 * pendingCallbacks. dispatchResult is reached from the SDK's success or fail callback, or from a
 * missing app id; it clears the flag and answers the direct callback, then every parked one. The
 * config's permission-request choice is stored at init and consumed on the next resumed activity,
 * and PrivacyController is handed to the SDK to answer its device-data queries.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer extends AdConfig {
    // Callbacks registered while an initialization is already running
    private final Set<InitCallback> pendingCallbacks = new HashSet<>();
    /**
     * True from the winning compareAndSet in startInit until dispatchResult resets it; while true,
     * later startInit calls never start the SDK a second time.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    /** The network's permissions are asked on the next page the user sees (when the app's config asks for it). */
    private volatile boolean permissionRequestPending;

    /** The network's name, as position configs give it (hidden, as the networks' names are in AdSourceManager). */
    public static final String PLATFORM = StringDecoder.decode("");

    /** Makes the SDK use this network (its adapter, under its platform name). */
    public static void initialize() {
        // Registers the class rather than an instance, so the manager decides when to construct
        // the adapter.
        AdSourceManager.registerAdapter(PLATFORM, AdSdkInitializer.class);
    }

    @Override
    public String getName() {
        return PLATFORM;
    }

    /** The network's loader for each ad type (AdSourceTypeResolver's codes). */
    @Override
    public com.yao.guang.adcore.ad.loader.AdLoader createLoader(Context context,
            com.yao.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem item, AdListener listener, AdState adState,
            String label) {
        // Codes 1, 2, 4, 5 and 6 each map to a loader; any other code, such as 3, yields null, so
        // callers must cope with having no loader.
        switch (item.getAdType()) {
            case 1: return new CsjSplashAdSource(context, this, item, listener, adState, label);
            case 2: return new FullScreenVideoAdSource(context, this, item, listener, adState, label);
            case 4: return new RewardVideoAdapter(context, this, item, listener, adState, label);
            case 5: return new CsjFullScreenVideoAdapter(context, this, item, listener, adState, label);
            case 6: return new ExpressBannerAd(context, this, item, listener, adState, label);
            default: return null;
        }
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void init(Context context, AdConfig3 pd) {
        AdLogger.info(null, StringDecoder.decode(""));
        // With no callback of its own, the result only reaches callbacks parked by concurrent
        // startInit calls.
        startInit(context, pd, null);
    }

    @Override
    public void startInit(Context context, AdConfig3 pd, InitCallback callback) {
        // Only the caller that flips the flag from false to true runs the setup; every other
        // caller takes the else branch.
        if (this.initializing.compareAndSet(false, true)) {
            AdLogger.info(null, StringDecoder.decode(""));
            String string = StringDecoder.decode("");
            String appId = pd.getAppId();
            // When the config has no app id, the first entry of its extra list under the decoded
            // key is used instead; a null or empty list leaves the id empty.
            if (TextUtils.isEmpty(appId)) {
                List<String> list = pd.getExtraList(string);
                if (list != null && list.size() > 0) {
                    appId = list.get(0);
                }
            }
            // Still empty: fail at once through dispatchResult, which also resets the flag so a
            // later call can retry.
            if (TextUtils.isEmpty(appId)) {
                StringDecoder.decode("");
                AdLogger.error(null, StringDecoder.decode(""));
                dispatchResult(false, StringDecoder.decode(""), callback);
                return;
            }
            // Debug output follows the config's log switch, and the four network-type codes are
            // passed to the SDK as given.
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(appId)
                    .appName(pd.getAppName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(pd.isLogEnabled())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true);
            builder.customController(new PrivacyController(context));
            // Stored before the SDK starts so that onActivityResumed can read it; it is read once
            // and cleared on the next resume.
            permissionRequestPending = pd.isPermissionRequestEnabled();
            TTAdSdk.init(context, builder.build());
            // start reports asynchronously through success or fail, and each of these ends in
            // dispatchResult, so the flag stays set until one of them runs.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Marks success through the inherited onInitSuccess before any callback is
                    // answered.
                    AdSdkInitializer.this.onInitSuccess();
                    AdLogger.info(null, StringDecoder.decode(""));
                    onInitResult(AdSdkInitializer.this, true, null, callback);
                }

                @Override
                public void fail(int code, String msg) {
                    // The code and message are formatted with the Chinese locale into the decoded
                    // template; that text is logged and passed on to every callback.
                    String message = String.format(Locale.CHINA, StringDecoder.decode(""), code, msg);
                    AdLogger.error(null, message);
                    onInitResult(AdSdkInitializer.this, false, message, callback);
                }
            });
        } else {
            if (callback != null) {
                // Already initialized: answer with success immediately instead of queuing.
                if (isInitialized()) {
                    callback.onResult(true, null);
                    AdLogger.info(null, StringDecoder.decode(""));
                } else {
                    boolean queued;
                    synchronized (this.pendingCallbacks) {
                        // queued only while the run still goes: a run that has ended already answered the pending set
                        queued = this.initializing.get() && this.pendingCallbacks.add(callback);
                    }
                    if (queued) {
                        AdLogger.info(null, StringDecoder.decode(""));
                    } else {
                        // the run ended meanwhile: this call starts again, as a call after it does
                        startInit(context, pd, callback);
                    }
                }
            }
        }
    }

    /**
     * Resets the flag before answering, so a callback that calls startInit starts a new run
     * instead of being queued. The direct callback is answered first, then the parked set in hash
     * order; all of them get the same result and message, and the set is emptied under its lock.
     */
    private void dispatchResult(boolean success, String msg, InitCallback callback) {
        this.initializing.set(false);
        if (callback != null) {
            callback.onResult(success, msg);
        }
        synchronized (this.pendingCallbacks) {
            if (this.pendingCallbacks.size() > 0) {
                for (InitCallback item : this.pendingCallbacks) {
                    item.onResult(success, msg);
                }
                this.pendingCallbacks.clear();
            }
        }
    }

    /**
     * Static bridge used by the anonymous TTAdSdk.Callback; it only forwards to dispatchResult.
     */
    public static void onInitResult(AdSdkInitializer adapter, boolean success, String msg, InitCallback callback) {
        adapter.dispatchResult(success, msg, callback);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Runtime permission requests need API 23 or later. On older versions nothing is asked,
        // but the flag is still cleared, so the request is tried on one resume at most.
        if (this.permissionRequestPending && Build.VERSION.SDK_INT >= 23) {
            permission(activity);
        }
        this.permissionRequestPending = false;
    }

    @Override
    public boolean isCodeAllowed(int code) {
        // Only codes 2 and 5 are allowed; every other code returns false.
        return code == 2 || code == 5;
    }

    @Override
    public void refreshConfig(boolean data) {
        // Pushes a fresh data string to the running SDK through updateAdConfig. The log line joins
        // the version, a decoded label and the flag.
        String sdkConfig = buildConfigData(data);
        TTAdConfig update = new TTAdConfig.Builder()
                .data(sdkConfig)
                .build();
        TTAdSdk.updateAdConfig(update);
        AdLogger.debug(null, getVersion() + StringDecoder.decode("") + data);
    }

    // Builds the JSON array passed to the SDK as extra config data
    private String buildConfigData(boolean data) {

        // The array holds one object with two pairs, and the second pair's value depends on data.
        // If a put throws, the exception is printed and the array, possibly still empty, is
        // returned anyway.
        JSONArray array = new JSONArray();
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode(""), StringDecoder.decode(""));
            String value = StringDecoder.decode("");
            String append = (data ? StringDecoder.decode("") : StringDecoder.decode(""));
            object.put(value, append);
            array.put(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    @Override
    public boolean isFeatureEnabled(int feature) {
        // Features 2, 4, 6, 8 and 12 are enabled; any other value, such as 10, returns false.
        return feature == 2 || feature == 4 || feature == 6 || feature == 8 || feature == 12;
    }

    @Override
    public String getVersion() {
        return StringDecoder.decode("");
    }

    @TargetApi(23)
    private void permission(Activity activity) {

        // Each of the four permissions is checked on its own, and only those not granted (a result
        // other than 0, PERMISSION_GRANTED) are collected. If all four are granted, no dialog is
        // shown; otherwise the answer arrives in the activity's onRequestPermissionsResult with
        // request code 1025.
        List<String> permissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            permissions.add(StringDecoder.decode(""));
        }
        if (permissions.size() > 0) {
            String[] array = new String[permissions.size()];
            permissions.toArray(array);
            activity.requestPermissions(array, 1025);
        }
    }

    /**
     * Answers the SDK's privacy queries: all four can-use flags return false, while the getters
     * still supply IMEI, unique id and OAID from other components.
     */
    public static final class PrivacyController extends TTCustomController {

        private Context appContext;

        private PrivacyController(Context context) {
            // Keeps the application context rather than the one passed in, so a passed activity is
            // not retained.
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public String getDevImei() {
            return DeviceInfo3.getImei(appContext);
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            return false;
        }

        @Override
        public String getAndroidId() {
            // Uses SdkEntry's own app context, not appContext.
            return SdkEntry.getUniqueId(SdkEntry.getAppContext());
        }

        @Override
        public String getDevOaid() {
            return SdkEntry.getManager().getOaid();
        }
    }
}
