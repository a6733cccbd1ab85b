package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo3 {
    private static String userAgent;

    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    private static String imei = null;
    private static String androidId;
    private static String macAddress = null;
    private static boolean userAgentRequested;
    private static String oaid;

    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + imei);
            }
            return imei;
        }

        String deviceId = null;
        ApplicationHolder appHolder = ServiceLocator.get(ApplicationHolder.class);

        //检查手机信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = "";
            AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            //检查手机读取信息权限
            if (!appHolder.isImeiDisabled() &&
                    ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tm.getImei();
                } else {
                    deviceId = tm.getDeviceId();
                }

                if (deviceId == null) {
                    imei = "";
                    AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    AdLogger.i(StringDecoder.decode(""), StringDecoder.decode("") + deviceId);
                }

            } else {
                AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        imei = deviceId;
        return deviceId;
    }

    public static String getLocale(Context context) {
        Locale deviceLocale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            countryCode = telManager != null ? telManager.getSimCountryIso() : null;
            if (countryCode != null && !countryCode.equals("")) {
                countryCode = String.format(StringDecoder.decode(""), deviceLocale.getLanguage().toLowerCase(), countryCode.toLowerCase());
            }

        } catch (Throwable ignore) {}

        if (countryCode == null || countryCode.equals("")) {
            countryCode = String.format(StringDecoder.decode(""), deviceLocale.getLanguage().toLowerCase(), deviceLocale.getCountry().toLowerCase());
        }

        return countryCode != null ? countryCode : StringDecoder.decode("");
    }

    /** Reads the device's facts the SDK's requests carry (user agent, OAID), once per process. */
    public static void init(Context context) {
        initUserAgent(context.getApplicationContext());
        SdkState.Flags.setDeviceInfoReady(true);
    }

    public static void initUserAgent(final Context context) {
        if (userAgentRequested) {
            return;
        }
        if (userAgent != null || oaid != null) {
            return;
        }

        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    setOaid(System.getProperty(StringDecoder.decode("")));
                    setUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });

        userAgentRequested = true;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static String setUserAgent(String agent) {
        userAgent = agent;
        return agent;
    }

    public static boolean isAdbEnabled(Context context) {
        try {
            return (0 != Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0));
        } catch (Throwable thr) {
            return false;
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(""));
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels + StringDecoder.decode("") + metrics.heightPixels;
    }

    // Reads the first line printed by a shell command
    private static String readMacViaShell() {
        String macSerial = null;
        try {
            String command = StringDecoder.decode("");
            Process pp = Runtime.getRuntime().exec(command);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();// 去空格
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return macSerial;
    }

    private static String getMacFromInterface() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (true) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (networkInterface == null) {
                    break;
                }

                String netWorkNname = networkInterface.getName();
                if (netWorkNname.equalsIgnoreCase(StringDecoder.decode(""))) {
                    byte[] addrs = networkInterface.getHardwareAddress();
                    if (addrs == null)
                        return "";

                    StringBuilder buf = new StringBuilder();
                    for (byte addr : addrs) {
                        buf.append(String.format(StringDecoder.decode(""), addr));
                    }
                    if (!TextUtils.isEmpty(buf)) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        if (macAddress != null) {
            return macAddress;
        }

        String result = null;

        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.M) {
            result = getWifiMac(context);
        } else {
            if (sdk < Build.VERSION_CODES.N) {
                result = readMacViaShell();
            } else {
                result = getMacFromInterface();
            }
        }

        if (result != null) {
            macAddress = result;
        }

        return result;
    }

    private static double[] location;

    /**
     * Returns {longitude, latitude} of the most accurate last known location, or null.
     */
    public static double[] getLocation(Context context) {
        if (location != null) {
            return location;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        if (!isLocationEnabled(context)) {
            return null;
        }

        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(""));
        List<String> providers = lm.getProviders(true);

        Location best = null;
        for (int i = 0; i < providers.size(); i++) {
            Location temp = lm.getLastKnownLocation(providers.get(i));
            if (temp != null) {
                if (best == null || temp.getAccuracy() < best.getAccuracy()) {
                    best = temp;
                }
            }
        }

        if (best != null) {
            location = new double[]{best.getLongitude(), best.getLatitude()};
            return location;
        }

        return null;
    }

    /**
     * 定位服务是否打开
     */
    private static boolean isLocationEnabled(Context context) {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoder.decode(""));

        boolean gps = locationManager
                .isProviderEnabled(StringDecoder.decode(""));
        boolean network = locationManager
                .isProviderEnabled(StringDecoder.decode(""));
        if (gps || network) {
            return true;
        }
        return false;
    }

    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (null != networkInfo) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return StringDecoder.decode("");
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (networkInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                            return StringDecoder.decode("");
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                            return StringDecoder.decode("");
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return StringDecoder.decode("");
                        default:
                            return StringDecoder.decode("");
                    }
                } else {
                    return StringDecoder.decode("");
                }
            } else {
                return "";
            }
        } catch (Exception ignore) {
        }
        return "";
    }

    public static boolean isNetworkConnected(Context context) {
        boolean isNetworkConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    isNetworkConnected = ni != null && ni.isConnected();
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return isNetworkConnected;
    }

    public static boolean isWifiConnected(Context context) {
        boolean isWifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    isWifiConnected = ni != null && ni.isConnected()
                            && ni.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return isWifiConnected;
    }

    /**
     * 1. Returns the configured device id if set;
     * 2. In debug mode, tries the id providers;
     * 3. Otherwise returns ANDROID_ID, or "" if that is disabled.
     *
     * @param context
     * @return
     */
    public static String getUniqueId(Context context) {
        ApplicationHolder appHolder = ServiceLocator.get(ApplicationHolder.class);
        if (appHolder != null) {
            String cntxt = appHolder.getCustomDeviceId();
            if (!TextUtils.isEmpty(cntxt)) {
                return cntxt;
            }
        }

        if (appHolder != null && appHolder.isDebug()) {
            String cntxt = getIdFromProviders(context, appHolder.getDebugDeviceKey());
            if (!TextUtils.isEmpty(cntxt)) {
                return cntxt;
            }
            cntxt = IdProvider.getStoredId(context, appHolder.getDebugDeviceKey());
            if (!TextUtils.isEmpty(cntxt)) {
                return cntxt;
            }
        }

        if (androidId != null) {
            return androidId;
        }

        if (appHolder.isAndroidIdDisabled()) {
            return "";
        }

        String uniqueId = getAndroidId(context);
        if (!TextUtils.isEmpty(uniqueId)) {
            androidId = uniqueId;
        }
        return uniqueId;
    }

    public static String getIdFromProviders(Context context, String idKey) {
        String cntxt = IdProvider.getPrimaryId(context, idKey);
        if (!TextUtils.isEmpty(cntxt)) {
            return cntxt;
        }
        cntxt = IdProvider.getSecondaryId(context, idKey);

        if (!TextUtils.isEmpty(cntxt)) {
            return cntxt;
        }
        return "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (androidId != null) {
            return androidId;
        }
        if (ServiceLocator.get(ApplicationHolder.class).isAndroidIdDisabled()) {
            return "";
        }
        String uniqueId = null;
        if (context != null) {
            uniqueId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
            androidId = uniqueId;
        }
        return uniqueId;
    }

    /**
     * 返回当前程序版本名
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 返回当前程序版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /** Huawei's mobile services (HMS) are on the device: a Huawei or Honor phone. */
    public static boolean isHmsSupported() {
        return StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER) || StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isManufacturerCheckA() {
        String value = Build.MANUFACTURER;
        String manufacturers = value == null ? StringDecoder.decode("") : value.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturers);
    }

    public static boolean isManufacturerCheckB() {
        String value = Build.MANUFACTURER;
        String manufacturers = value == null ? StringDecoder.decode("") : value.trim();
        return StringDecoder.decode("").equalsIgnoreCase(manufacturers);
    }

    private static String getWifiMac(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (info == null) {
            return null;
        }

        String macAddress = info.getMacAddress();
        if (!TextUtils.isEmpty(macAddress)) {
            macAddress = macAddress.toUpperCase(Locale.ENGLISH);
        }

        return macAddress;
    }

    public static boolean isRecording(Context context) {
        try {
            AudioManager mgr = (AudioManager) context.getSystemService(StringDecoder.decode(""));
            if (Build.VERSION.SDK_INT >= 24) {
                List<AudioRecordingConfiguration> arcl = mgr.getActiveRecordingConfigurations();//录音的数量
                return !arcl.isEmpty();//!=0 正在录音
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean tabletChecked;
    private static boolean isTablet;

    public static boolean isTabletDevice(Context context) {
        if (!tabletChecked) {
            tabletChecked = true;
            isTablet = isTabletLayout(context);
        }
        return isTablet;
    }

    public static boolean hasPermissionOp(Context context) {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                // the result of this first check is not used
                appOpsManager.checkOpNoThrow(StringDecoder.decode(""), appInfo.uid, appInfo.packageName);

                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(""), appInfo.uid, appInfo.packageName);
                granted = (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
                granted = false;
            }
        }

        return granted;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            countryCode = manager != null ? manager.getSimCountryIso() : null;
        } catch (Throwable ignore) {}

        if (countryCode == null || countryCode.equals("")) {
            Locale deviceLocale = Locale.getDefault();
            countryCode = deviceLocale.getCountry().toLowerCase();
        }

        return countryCode;
    }

    public static String getSimOperator2(Context context) {
        String countryCodeID = StringDecoder.decode("");
        if (context != null) {
            try {
                TelephonyManager manager =
                        (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
                countryCodeID = manager.getSimOperator();
            } catch (Throwable ignore) {}
        }

        return countryCodeID;
    }

    public static String getSubscriberId2(Context context) {
        boolean hasPrivilge = false;
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            AdLogger.w(StringDecoder.decode(""), StringDecoder.decode(""));
            hasPrivilge = false;
        } else {
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) ==
                    PackageManager.PERMISSION_GRANTED) {
                hasPrivilge = true;
            }
        }

        if (!hasPrivilge) return StringDecoder.decode("");

        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
        return manager.getSubscriberId();
    }

    public static boolean isAppFlagged() {
        return adjustFlagByAppId(true);
    }

    // Inverts the flag when the last character of the app id has an even code
    public static boolean adjustFlagByAppId(boolean bFlag) {
        Application application = ServiceLocator.get(ApplicationHolder.class).getApplication();
        String appId;
        if (application == null) {
            appId = "";
        } else {
            appId = DeviceInfoCollector.getAppId(application);
        }
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        char lastChar = appId.charAt(appId.length() - 1);
        if (lastChar % 2 != 1) {
            bFlag = !bFlag;
        }
        AdLogger.d(null, StringDecoder.decode("") + lastChar + StringDecoder.decode(""));
        return bFlag;
    }

    public static boolean isSimReady() {
        try {
            return PhoneUtils.isSimCardReady();
        } catch (Throwable throwable) {
            //ignore
        }
        return true;
    }

    public static boolean isDeveloperModeEnabled(Context context) {
        try {
            return (0 != Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0));
        } catch (Throwable thr) {
            return false;
        }
    }

    public static String setOaid(String oaid) {
        DeviceInfo3.oaid = oaid;
        return oaid;
    }

    public static String getOaid() {
        return oaid;
    }

    private static boolean isTabletLayout(Context context) {
        return ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static long getFirstInstallTime(Context context) {
        if (firstInstallTime > 0) {
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;
        try {
            firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceInfo3.firstInstallTime = firstInstallTime;
        return firstInstallTime;
    }

    private static long firstInstallTime;

    private static volatile boolean reportCheckEnabled;

    /** Whether the device upload also runs the activation check (off unless the app turns it on). */
    public static boolean isReportCheckEnabled() {
        return reportCheckEnabled;
    }

    public static void setReportCheckEnabled(boolean enabled) {
        reportCheckEnabled = enabled;
    }

    private static volatile boolean midnightSkipEnabled = true;

    /** Whether the SDK skips its policy request in the ten minutes after midnight (when every device asks). */
    public static boolean isMidnightSkipEnabled() {
        return midnightSkipEnabled;
    }

    public static void setMidnightSkipEnabled(boolean enabled) {
        midnightSkipEnabled = enabled;
    }
}
