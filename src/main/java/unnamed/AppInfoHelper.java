/*
 * Static helpers around PackageManager and activity starts. They look up the labels, icons,
 * versions and install state of packages. They build and fire intents for URLs, store pages, fixed
 * actions and APK installs, and they resolve the current process name. Most intent starters go
 * through startActivitySafely, which turns a failed start into false; installApk feeds
 * createInstallIntent into it, and both store openers try a second URI only when the first
 * resolves to no activity. The only shared state is the cached first-install time and one private
 * preferences file behind hasFlag and setFlag.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppInfoHelper {
    /**
     * 通过反射调用静态方法获取字符串
     */
    public static String getReflectedString() {
        // Most methods in this class time their own body and print the elapsed milliseconds to
        // standard output only when the elapsed time exceeds a fixed threshold. This one returns
        // the String produced by a static no-argument method found by reflection, or null.
        long start = System.currentTimeMillis();
        String result = null;
        // Every Throwable is swallowed, so a missing class, a missing method, an access error or
        // an exception thrown inside the target all give null.
        try {
            // Passing false loads the class without running its static initializer, and it is
            // resolved through the loader that loaded Application.
            Class<?> clz = Class.forName(StringDecoder.decode(""), false, Application.class.getClassLoader());
            Method method = clz.getDeclaredMethod(StringDecoder.decode(""));
            method.setAccessible(true);
            // The receiver is null because the method is static; a non-String or null return
            // leaves result null.
            Object obj = method.invoke(null);
            if (obj instanceof String) {
                result = (String) obj;
            }
        } catch (Throwable ignore) {
        }

        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Reports whether the package manager can resolve an explicit intent aimed at exactly this
     * component; null arguments give false without a query.
     */
    public static boolean isActivityResolvable(Context context, ComponentName name) {
        long start = System.currentTimeMillis();
        if (context == null || name == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(name);
            // Flags 0 apply no extra filtering. Any non-empty match list counts as resolvable, and
            // an exception is printed and treated as not resolvable.
            List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
            if (infos != null && !infos.isEmpty()) {
                long end = System.currentTimeMillis();
                if (end - start > 1741259551648L) {
                    System.out.println((end - start) + "");
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return false;
    }



    /**
     * 获取当前进程名
     */
    /** The query the SDK's web pages get: app id, channel, device, version. */
    public static String buildParams(Context context) {
        // The builder holds only query pairs, so getEncodedQuery returns the percent-encoded pairs
        // joined by '&' with no leading '?'. For example, values 7 and "a b" come out as
        // key1=7&key2=a%20b.
        android.net.Uri.Builder b = new android.net.Uri.Builder();
        // A missing app config still emits the key, with an empty value, so the parameter count
        // and order stay fixed.
        b.appendQueryParameter(StringDecoder.decode(""), SdkEntry.getAppConfig() != null ? SdkEntry.getAppConfig().getAppId() : "");
        b.appendQueryParameter(StringDecoder.decode(""), SdkEntry.getChannel());
        b.appendQueryParameter(StringDecoder.decode(""), SdkEntry.getUniqueId(context));
        b.appendQueryParameter(StringDecoder.decode(""), String.valueOf(SdkEntry.getSdkVersionCode()));
        return b.build().getEncodedQuery();
    }

    /**
     * Tries up to three sources in order: the platform call, then a file read keyed by the pid,
     * then the running-process list. The reflected string is used only when that list is null.
     */
    public static String getCurrentProcessName(Context context) {
        long start = System.currentTimeMillis();
        int pid = Build.VERSION.SDK_INT;
        // Application.getProcessName exists only from API 28 (P), so older devices skip straight
        // to the file read.
        if (pid >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long end = System.currentTimeMillis();
                if (end - start > 1741259551648L) {
                    System.out.println((end - start) + "");
                }
                return processName;
            }
        }

        try {
            // The path is a decoded prefix, the numeric pid and a decoded suffix; only the first
            // line is used, trimmed.
            String cmdlinePath = StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("");
            BufferedReader reader = new BufferedReader(new FileReader(new File(cmdlinePath)));
            // An empty file makes readLine return null, so trim throws, and the catch sends
            // control on to the ActivityManager lookup.
            String processName = reader.readLine().trim();
            reader.close();

            if (!TextUtils.isEmpty(processName)) {
                long end = System.currentTimeMillis();
                if (end - start > 1741259551648L) {
                    System.out.println((end - start) + "");
                }
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int currentPid = android.os.Process.myPid();
        // The system service is looked up by a decoded name and cast. Each running process is
        // matched on pid against this process.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == currentPid) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1741259551648L) {
                        System.out.println((end - start) + "");
                    }
                    return info.processName;
                }
            }
            // A non-null list with no matching pid ends here with null; the reflection fallback is
            // not tried.
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return null;

        }

        // Reached only when getRunningAppProcesses returned null.
        String reflectedString = getReflectedString();
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return reflectedString;
    }



    /**
     * 已授予权限时启动对应页面，否则在 Activity 中申请权限
     */
    public static void requestPermission(Context context) {
        // If the permission is already granted, this opens the page for a decoded action in a new
        // task. Otherwise it asks for the permission, but only when the context is an Activity.
        long start = System.currentTimeMillis();
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This start is not guarded, so an unresolvable action throws to the caller.
            context.startActivity(intent);
        } else {
            if (context instanceof Activity) {
                // Request code 1001 comes back in the Activity's onRequestPermissionsResult. With
                // a non-Activity context and no permission, the method does nothing.
                ActivityCompat.requestPermissions((Activity) context, new String[]{StringDecoder.decode("")}, 1001);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
    }//end requestPermission

    /**
     * 启动安装 Apk 的页面
     *
     * @param context Context
     * @param apkFile Apk 文件
     * @return true：页面启动成功
     */
    public static boolean installApk(final Context context, final File apkFile) {
        // context must be non-null. createInstallIntent tolerates a null context, but
        // getApplicationContext here would then throw. Starting from the application context works
        // because the intent already carries FLAG_ACTIVITY_NEW_TASK.
        long start = System.currentTimeMillis();
        final Intent intent = createInstallIntent(context, apkFile);
        final Context ctx = context.getApplicationContext();
        boolean result = startActivitySafely(ctx, intent);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 打开指定Url
     */
    public static boolean openUrl(Context context, String url) {
        // A null url gives false at once. Otherwise the url is opened through a decoded action,
        // and false means the start threw.
        long start = System.currentTimeMillis();
        if (url == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        boolean result = false;
        Uri uri = Uri.parse(url);
        if (uri != null) {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            // setFlags replaces every flag with FLAG_ACTIVITY_NEW_TASK alone, which lets a
            // non-Activity context start the page.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }


    /**
     * 获取应用程序图标
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        // Loads the icon from an ApplicationInfo the caller already holds; either argument null
        // gives null.
        long start = System.currentTimeMillis();
        if (context == null || info == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        Drawable result = info.loadIcon(context.getPackageManager());
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Cache for getFirstInstallTime. Zero means not yet loaded, and it stays zero after a failed
     * lookup.
     */
    private static long firstInstallTime;

    /**
     * 启动app
     */
    public static boolean launchApp(Context context, String packageName) {
        // Any exception from the lookup or the start is caught and reported as false, so callers
        // cannot tell an unknown package from a failed start.
        long start = System.currentTimeMillis();
        boolean result = false;
        try {
            Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(LaunchIntent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppLabel(Context context, ApplicationInfo info) {
        // Null inputs give an empty string rather than null, and so does a null label.
        long start = System.currentTimeMillis();
        if (context == null || info == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return "";
        }
        CharSequence label = info.loadLabel(context.getPackageManager());
        String result = label != null ? label.toString() : "";
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 依次尝试两个地址打开本应用的页面
     *
     * @param context Context
     */
    public static void openAppMarket(Context context) {
        // Opens this app's own page through the first decoded URI prefix, falling back to the
        // second one.
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each URI is checked with resolveActivity before it is started. The second is tried only
        // when the first has no handler; if neither resolves, nothing happens and no result is
        // reported.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * 获取应用程序图标资源
     */
    public static int getAppIconRes(Context context, String packageName) {
        // Returns the icon resource id declared by the given package, which is valid only against
        // that package's Resources. Zero means no icon, null input, an unknown package or a
        // swallowed OutOfMemoryError.
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }
        int result = 0;
        // NameNotFoundException for an unknown package is printed; OutOfMemoryError is caught
        // silently; both leave 0.
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            result = info.icon;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Same two-step store lookup as openAppMarket but for any package. A null packageName is
     * concatenated as the text "null".
     */
    public static void openAppMarketFor(Context context, String packageName) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode("") + packageName);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode("") + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * 检查指定包名是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Null inputs give false without querying.
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws for an unknown package, which leaves packageInfo null and the
            // result false. On Android 11 and later, packages hidden by package visibility rules
            // also read as not installed.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignore) {
        }
        boolean result = packageInfo != null;
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 获取应用程序图标
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        // Same result as the ApplicationInfo overload, but it first resolves the package. An
        // unknown package or an OutOfMemoryError gives null.
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        Drawable result = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            result = info.loadIcon(pm);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 检查是否有页面能处理该 Intent
     *
     * @param context Context
     * @return true：可以处理
     */
    public static boolean isAppMarketAvailable(Context context) {
        // Only checks that some activity can handle the decoded action with a fixed decoded URI;
        // nothing is started. context must be non-null.
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(""));
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        boolean result = intent.resolveActivity(context.getPackageManager()) != null;
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }


    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        // The AppUtils name is tried first. An empty result or an exception falls back to this
        // app's own label, and if both fail the result is the empty string.
        long start = System.currentTimeMillis();
        String appName = "";
        try {
            appName = AppUtils.getAppName();
        } catch (Exception ignore) {
        }
        try {
            if (TextUtils.isEmpty(appName)) {
                // Runs only when the first source gave nothing, so a non-empty AppUtils name
                // always wins.
                appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignore) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return appName;
    }//end getAppName


    /**
     * 获取 Activity 图标
     */
    public static Drawable getActivityIcon2(Context context, ComponentName name) {
        // PackageManager.getActivityIcon throws NameNotFoundException for an unknown component;
        // that and OutOfMemoryError both give null.
        long start = System.currentTimeMillis();
        if (context == null || name == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        Drawable result = null;
        try {
            PackageManager pm = context.getPackageManager();
            result = pm.getActivityIcon(name);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 创建安装应用的Intent
     *
     * @param context Context
     * @param apkFile Apk 文件
     * @return Intent，安装应用的 Intent
     */
    public static Intent createInstallIntent(final Context context, final File apkFile) {
        // Always returns an intent. It carries the APK data and type only when context is non-null
        // and apkFile is an existing regular file.
        long start = System.currentTimeMillis();
        final Intent intent = new Intent(StringDecoder.decode(""));
        // The two flags are distinct single bits, so adding them equals OR-ing them. The read
        // grant lets the installer open a content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // apkFile itself must be non-null. A missing file or a directory returns the bare intent
        // with no data.
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return intent;
        }
        // A FileProvider content URI is used only when both the target SDK and the device are at N
        // (API 24) or higher, since file URIs exposed there fail. The authority is the package
        // name plus a decoded suffix and must match the provider declared in the manifest, or
        // getUriForFile throws.
        final Uri uri = context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(""), apkFile)
                : Uri.fromFile(apkFile);
        // setDataAndType sets both together because setData and setType each clear the other.
        intent.setDataAndType(uri, StringDecoder.decode(""));
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return intent;
    }

    /**
     * 安全启动 Activity
     *
     * @param context Context
     * @param intent  Intent
     * @return true：启动成功
     */
    public static boolean startActivitySafely(final Context context, final Intent intent) {
        // Any exception from startActivity, such as no matching activity or a missing NEW_TASK
        // flag from a non-Activity context, is printed and returned as false.
        long start = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return true;
    }

    /**
     * 获取应用 VersionName
     */
    public static String getVersionName(Context context, String packageName) {
        // An exception, including a null context or an unknown package, is printed and leaves the
        // empty string.
        long start = System.currentTimeMillis();
        String result = "";
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // versionName is copied as is, so a package without one yields null rather than the
            // empty default.
            result = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 在新任务中安全启动指定 action 的页面
     *
     * @param context Context
     */
    public static void openSettingsAction(Context context) {
        // Failures are swallowed by startActivitySafely, and its result is dropped.
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * 获取应用程序安装时间，单位毫秒，结果会被缓存
     */
    public static long getFirstInstallTime(Context context) {
        // The first successful lookup is cached in the static field, and later calls return it
        // without querying.
        long start = System.currentTimeMillis();
        if (firstInstallTime != 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            long first = info.firstInstallTime;
            long last = info.lastUpdateTime;
            // Both the install time and the last update time are logged, though only the install
            // time is kept.
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + first + StringDecoder.decode("") + last);
            // The cache is written only on success. After a failure the method returns 0, and the
            // next call queries again.
            AppInfoHelper.firstInstallTime = first;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return firstInstallTime;
    }

    /**
     * 获取应用程序名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // Any exception, including a null context since the lookup sits inside the try, gives the
        // empty string.
        long start = System.currentTimeMillis();
        String result = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            result = label.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * 获取应用 VersionCode
     */
    public static int getVersionCode(Context context, String packageName) {
        // An unknown package or a null context gives 0.
        long start = System.currentTimeMillis();
        int result = 0;
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo info = pm.getPackageInfo(packageName, 0);
            // Reads the deprecated int field; newer platforms also expose the version code in a
            // long form.
            result = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return result;
    }

    /**
     * Unlike openSettingsAction, this start is unguarded, so an unresolvable action throws to the
     * caller.
     */
    public static void openActivityAction(Context context) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * 获取外部存储路径
     *
     * @return 外部存储路径，存储状态不匹配时返回 null
     */
    public static String getExternalStoragePath() {
        // The storage state is compared case-insensitively with a decoded value; the path is
        // returned only on a match, otherwise null.
        long start = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(""))) {
            String result = Environment.getExternalStorageDirectory().toString();
            long end = System.currentTimeMillis();
            if (end - start > 1741259551648L) {
                System.out.println((end - start) + "");
            }
            return result;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551648L) {
            System.out.println((end - start) + "");
        }
        return null;
    }

    /**
     * 获取启动app的Intent
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        // Null inputs give null, and so does a package with no launchable activity, so callers
        // must check before starting it.
        long start = System.currentTimeMillis();
        if (packageName == null || context == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return LaunchIntent;
    }

    /**
     * 获取所有非系统应用的包名
     */
    public static List<String> getNonSystemPackages(Context context) {
        // A null context gives null rather than an empty list.
        long start = System.currentTimeMillis();
        if (context == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1741259551649L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
        // With flags 0 every visible package is listed; package visibility rules can hide some on
        // newer platforms.
        List<PackageInfo> installed = context.getPackageManager().getInstalledPackages(0);

        List<String> apps = new ArrayList<>();

        for (PackageInfo pi : installed) {
            // Only packages without the FLAG_SYSTEM bit are kept; updated system apps still carry
            // that bit and are skipped.
            if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(pi.packageName);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1741259551649L) {
            System.out.println((end - start) + "");
        }
        return apps;
    }


    /** A one-time mark of the SDK kept on the device (e.g. "the first upload was done"). */
    public static boolean hasFlag(Context context, String key) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Writes true for the key in the same private preferences file that hasFlag reads. apply
     * commits asynchronously, and nothing in this class clears the flag.
     */
    public static void setFlag(Context context, String key) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
