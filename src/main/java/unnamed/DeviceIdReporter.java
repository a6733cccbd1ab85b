/*
 * Obtains a device identifier for the SDK, hands it over through a listener, and reports once how
 * long the lookup took. init uses an identifier cached in preferences when there is one; otherwise
 * it records startTime and calls fetchIds. fetchIds asks OpenIdLoader when the app config carries
 * an OpenId parameter, and otherwise asks MiitHelper, unless the trimmed manufacturer matches one
 * of two names. On the asynchronous path a result goes through reportStat and then onIdReady, and
 * a failure sets loading state 4. The synchronous path, started by fetchOnce, only refreshes the
 * field, the user token and the cache, without reporting or running the listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备ID上报管理类
 */
public class DeviceIdReporter {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DeviceIdReporter instance;
    private PrefsStore2 prefs;
    /**
     * Identifier loaded from preferences at construction and replaced by setOaid on a synchronous
     * refresh; when it is empty, init must fetch.
     */
    private String oaid;
    /**
     * Persisted; once true, reportStat still logs and resets startTime but sends no further event,
     * including on later launches.
     */
    private boolean reported;
    /**
     * Persisted; set after a 500 failure while the network was connected, and it makes init skip
     * the asynchronous fetch and set loading state 4.
     */
    private boolean retryNeeded;
    /**
     * Guards fetchOnce so the synchronous refresh starts at most once per instance; the check and
     * the set are not synchronized.
     */
    private boolean initStarted = false;
    /**
     * elapsedRealtime at the start of a pending asynchronous fetch, or -1 when none is pending; it
     * is static, so all instances share it.
     */
    public static long startTime = -1;

    /**
     * Only the call that creates the instance uses the context; later calls ignore it.
     */
    public static DeviceIdReporter getInstance(Context context) {
        long startMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DeviceIdReporter.class) {
                if (instance == null) {
                    instance = new DeviceIdReporter(context);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
        return instance;
    }

    /**
     * Reads the cached identifier and both flags from the store, each under its own key.
     */
    public DeviceIdReporter(Context context) {
        prefs = new PrefsStore2(context, (StringDecoder.decode("")));
        oaid = prefs.getString((StringDecoder.decode("")));
        reported = prefs.getBoolean((StringDecoder.decode("")), false);
        retryNeeded = prefs.getBoolean((StringDecoder.decode("")), false);
    }

    /**
     * Runs fetchIds in synchronous mode with a null listener, because the listener was either
     * already run or deliberately not run by init.
     */
    private void fetchOnce(Context context) {
        long startMillis = System.currentTimeMillis();
        if (initStarted) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1741259563952l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        initStarted = true;
        fetchIds(context, true, null);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }

    }

    /**
     * 使用已缓存的OAID，否则开始获取设备ID
     */
    public void init(Context context, Runnable listener) {
        long startMillis = System.currentTimeMillis();
        // A cached identifier is delivered at once, then a synchronous refresh updates the cache
        // for the next launch.
        if (!TextUtils.isEmpty(oaid)) {
            AdLogger.log((StringDecoder.decode(""))
                    , (StringDecoder.decode("")) + oaid);
            onIdReady(oaid, listener);
            fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1741259563952l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // After a recorded retryable failure, the listener is never run; callers only see loading
        // state 4 while a silent synchronous fetch is tried.
        if (retryNeeded) {
            AdLogger.log((StringDecoder.decode(""))
                    , (StringDecoder.decode("")));
            ConfigManager2.getInstance().setLoadingState(4);
            fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1741259563952l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A fetch is already in flight, so this call returns and its listener is dropped without
        // being run.
        if (startTime != -1L) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1741259563952l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Set before fetchIds so that reportStat can compute the elapsed time, and so that
        // concurrent init calls stop at the check above.
        startTime = SystemClock.elapsedRealtime();
        fetchIds(context, false, listener);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }

    private void fetchIds(Context context, boolean sync, Runnable listener) {
        long startMillis = System.currentTimeMillis();
        AdConfig3 配置 = SdkEntry.getAppConfig();
        // isOptedOut returns false, so the branch depends only on whether the config exists with a
        // non-empty OpenId parameter.
        if (!isOptedOut() && 配置 != null && !TextUtils.isEmpty(
                配置.getOpenIdParam())) {
            new OpenIdLoader(new OpenIdLoader.OpenIdCallback() {
                @Override
                public void onSuccess(@NonNull String openId) {
                    long startMillis = System.currentTimeMillis();
                    // Synchronous mode stores the identifier in the field, the token and the
                    // preferences directly, skipping reportStat, the listener and any
                    // loading-state change.
                    if (sync) {
                        SdkEntry.setUserToken(openId);
                        setOaid(DeviceIdReporter.this, openId);
                        getPrefs(DeviceIdReporter.this).putString((StringDecoder.decode("")),
                                openId);
                    } else {
                        // Reporting runs before applyOaid, so startTime is already back to -1 when
                        // the listener runs.
                        callReportStat(DeviceIdReporter.this, context, 200, openId);
                        applyOaid(DeviceIdReporter.this, openId, listener);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1741259563951l) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onError(int code) {
                    long startMillis = System.currentTimeMillis();
                    // Failures in synchronous mode are ignored: nothing is reported and the
                    // loading state is untouched.
                    if (!sync) {
                        callReportStat(DeviceIdReporter.this, context, code, "");
                        ConfigManager2.getInstance().setLoadingState(4);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1741259563951l) {
                        System.out.println(elapsed + "");
                    }
                }
            }).loadOpenId(context, 配置.getOpenIdParam());
        } else {
            // Build.MANUFACTURER may be null; trimming keeps surrounding spaces from defeating the
            // case-insensitive comparison below.
            String manufacturer = Build.MANUFACTURER;
            if (null == manufacturer) {
                manufacturer = (StringDecoder.decode(""));
            } else {
                manufacturer = manufacturer.trim();
            }
            // On a match, MiitHelper is never called; asynchronous callers get code 1008611
            // reported with an empty identifier and loading state 4.
            if ((StringDecoder.decode(""))
                    .equalsIgnoreCase(manufacturer) || (StringDecoder.decode(""))
                    .equalsIgnoreCase(manufacturer)) {
                if (!sync) {
                    reportStat(context, 1008611, "");

                    ConfigManager2.getInstance().setLoadingState(4);
                }
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1741259563952l) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Its callbacks mirror the OpenId branch: the same synchronous and asynchronous
            // handling and the same reporting codes.
            new MiitHelper(new MiitHelper.OaidListener() {
                @Override
                public void onOaidReceived(@NonNull String oaid) {
                    long startMillis = System.currentTimeMillis();
                    if (sync) {
                        SdkEntry.setUserToken(oaid);
                        setOaid(DeviceIdReporter.this, oaid);
                        getPrefs(DeviceIdReporter.this).putString((StringDecoder.decode("")),
                                oaid);
                    } else {
                        callReportStat(DeviceIdReporter.this, context, 200, oaid);
                        applyOaid(DeviceIdReporter.this, oaid, listener);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1741259563951l) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onOaidFailed(int code) {
                    long startMillis = System.currentTimeMillis();
                    if (!sync) {
                        callReportStat(DeviceIdReporter.this, context, code, "");
                        ConfigManager2.getInstance().setLoadingState(4);
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1741259563951l) {
                        System.out.println(elapsed + "");
                    }
                }
            }).requestOaid(context);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The listener runs after the user token is set but before the identifier is cached and
     * loading state 3 is set, so code in the listener sees the token but not yet state 3.
     */
    private void onIdReady(String id, Runnable listener) {
        long startMillis = System.currentTimeMillis();
        SdkEntry.setUserToken(id);
        if (null != listener) {
            listener.run();
        }
        prefs.putString((StringDecoder.decode("")), id);
        ConfigManager2.getInstance().setLoadingState(3);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Lets the anonymous callbacks write the private field; it returns the value it stored.
     */
    public static String setOaid(DeviceIdReporter reporter, String oaid) {
        long startMillis = System.currentTimeMillis();
        reporter.oaid = oaid;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
        return oaid;
    }

    /**
     * Gives the anonymous callbacks access to the private onIdReady.
     */
    public static void applyOaid(DeviceIdReporter reporter, String oaid, Runnable listener) {
        long startMillis = System.currentTimeMillis();
        reporter.onIdReady(oaid, listener);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns false on every call.
     */
    private boolean isOptedOut() {
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    /**
     * Gives the anonymous callbacks access to the private preference store.
     */
    public static PrefsStore2 getPrefs(DeviceIdReporter reporter) {
        long startMillis = System.currentTimeMillis();
        PrefsStore2 store = reporter.prefs;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
        return store;
    }

    private void reportStat(Context context, int errorCode, String oaid) {
        long startMillis = System.currentTimeMillis();
        // Elapsed time since init recorded startTime; for example, a startTime of 1000 and a
        // current elapsedRealtime of 1450 give 450.
        long costMillis = 
                SystemClock.elapsedRealtime() - startTime;
        AdLogger.log((StringDecoder.decode(""))
                , (StringDecoder.decode("")) + costMillis
                        + (StringDecoder.decode("")) + errorCode
                        + (StringDecoder.decode("")) + oaid);
        // Reset before the reported check, so a later init can start a new fetch whether or not an
        // event is sent.
        startTime = -1;
        if (reported) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1741259563952l) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // 200 is the only success code; both success callbacks pass 200 and the identifier.
        boolean success = errorCode == 200;
        JSONObject params = new JSONObject();
        try {
            params.put((StringDecoder.decode(""))
                    , costMillis);
            params.put((StringDecoder.decode(""))
                    , success);
            if (success) {
                params.put((StringDecoder.decode(""))
                        , oaid);
            } else {
                // The default message is kept for any failure code not listed below, such as other
                // codes from onError or onOaidFailed.
                String 错误消息码 = (StringDecoder.decode(""));
                switch (errorCode) {
                    case 1008611:
                        错误消息码 = (StringDecoder.decode(""));
                        break;
                    case 1008612:
                        错误消息码 = (StringDecoder.decode(""));
                        break;
                    case 1008613:
                        错误消息码 = (StringDecoder.decode(""));
                        break;
                    case 1008615:
                        错误消息码 = (StringDecoder.decode(""));
                        break;
                    case 500:
                        错误消息码 = (StringDecoder.decode(""));
                        break;
                    default:
                        break;
                }
                params.put((StringDecoder.decode(""))
                        , 错误消息码);
            }
        } catch (JSONException e) {
            // A JSONException is only printed; the event is still sent with whatever keys were
            // already put.
            e.printStackTrace();
        }
        EventTracker2.getInstance().reportEvent((StringDecoder.decode("")),params );
        // Marked as reported after sending, even on failure, so the first outcome of any kind is
        // the only one ever reported.
        prefs.putBoolean((StringDecoder.decode("")), true);
        reported = true;
        // Only a 500 failure while the network is connected turns on the retry flag; other
        // failures leave it unchanged.
        if (errorCode == 500 && DeviceInfo3.isNetworkConnected(context)) {
            retryNeeded = true;
            prefs.putBoolean((StringDecoder.decode("")), true);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Static bridge so that the anonymous callbacks can call the private reportStat.
     */
    public static void callReportStat(DeviceIdReporter reporter,
            Context context, int errorCode, String oaid) {
        long startMillis = System.currentTimeMillis();
        reporter.reportStat(context, errorCode, oaid);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1741259563952l) {
            System.out.println(elapsed + "");
        }
    }
}
