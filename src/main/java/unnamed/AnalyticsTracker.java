package unnamed;

import android.app.Application;
import android.os.Build;

import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The device and app facts the SDK's requests and events carry, and the event sink. The environment (login state)
 * follows the SDK config: 0 the test server, 1 the production server.
 */
public class AnalyticsTracker {
    private final Application application;

    public AnalyticsTracker(Application application) {
        this.application = application;
    }

    public Application getApplication() { return application; }
    public int getLoginState() { return SdkEntry.getAppConfig() != null && SdkEntry.getAppConfig().isTestEnvironment() ? 0 : 1; }
    public boolean isTrackingDisabled() { return !SdkEntry.isPrivacyAgreed(); }
    public boolean shouldBufferEvents() { return !SdkEntry.isInitialized(); }
    public String getTrackerId() { return SdkEntry.getUniqueId(application); }
    public String getChannel() { return SdkEntry.getChannel(); }
    public String getAppVersion() { return DeviceInfo3.getAppVersionName(application); }
    public int getSDKVersionCode() { return SdkEntry.getSdkVersionCode(); }
    public String getSdkName() { return application.getPackageName(); }
    public String getOsType() { return "android " + Build.VERSION.RELEASE; }
    public String getRegion() { return Locale.getDefault().getCountry(); }
    public String getLanguage() { return Locale.getDefault().getLanguage(); }
    public String getTimeZone() { return TimeZone.getDefault().getID(); }
    public String getOaid() { return DeviceInfo3.getOaid(); }
    public String getCarrierName() { return DeviceInfo3.getSimOperator2(application); }
    public String getAdvertiserId() { return DeviceInfo3.getOaid(); }
    public String getAppKey() { return SdkEntry.getAppKey(); }
    public String getDeviceId() { return SdkEntry.getUniqueId(application); }
    /** The app's own privacy page parameter, when its config gives one. */
    public String getOverrideId() { return SdkEntry.getAppConfig() != null ? SdkEntry.getAppConfig().getPrivacyConfig() : null; }
    /** The app's product code, when its config gives one. */
    public String getCustomValue() { return SdkEntry.getAppConfig() != null ? SdkEntry.getAppConfig().getConfigValue() : null; }
    public String getSessionToken() { return SdkEntry.getTokenInfo() != null ? SdkEntry.getTokenInfo().getToken() : null; }

    /** An event of the SDK, sent with the app's events. */
    public void track(String event, JSONObject properties) {
        EventRouter.getInstance(application).record(event, properties);
    }
}
