package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.yao.guang.base.log.LogConfigE;

/**
 * The SDK's debug tools (debug mode only): a channel set for testing (system property sdk.channel), the default log
 * channels, and the app's settings page.
 */
public final class SdkTools {
    public static final String CHANNEL_PROPERTY = "sdk.channel";
    private SdkTools() {
    }

    public static void init(Application application) {
        AdLogger.setDebug(true);
    }

    public static String getChannelOverride() {
        return System.getProperty(CHANNEL_PROPERTY);
    }

    public static LogConfigE[] getDefaultLogConfigs() {
        return new LogConfigE[]{new LogConfigE(null, SdkEntry.isDebugMode())};
    }

    /** Opens the app's system settings page. */
    public static void open(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(android.net.Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
