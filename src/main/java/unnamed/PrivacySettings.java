package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;

/** What the user kept from the SDK: the phone state and the location (not granted, or turned off in the SDK config). */
public final class PrivacySettings {
    public static final PrivacySettings INSTANCE = new PrivacySettings();

    private PrivacySettings() {
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(SdkEntry.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isPhoneStateDenied() {
        return !granted(Manifest.permission.READ_PHONE_STATE);
    }

    public boolean isLocationDenied() {
        AdConfig3 config = SdkEntry.getAppConfig();
        return config == null || !config.isLocationEnabled() || !granted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
