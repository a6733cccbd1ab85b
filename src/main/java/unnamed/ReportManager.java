/*
 * Gathers device, app and network details into one JSON body and POSTs it to a signed URL, then
 * reports install-time changes and whether a device token and an ID were obtained. uploadAsync
 * starts a first attempt and sendRequest starts a retry; both go through uploadDeviceData. That
 * method fills most of the body right away, then waits on a two-count latch for a token task and
 * an ID request before it hands postJson to ThreadUtil. handleResponse either passes the server
 * reply to the listener or, for a first attempt whose reply carries a positive delay, schedules
 * sendRequest. The preference store and lastInterval persist the last first-install time, so
 * saveInterval reports only changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;

import com.yao.guang.adcore.core.managers.ProcessLifecycleObserver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager extends BaseReporter {

    /**
     * Preference store opened in the constructor. It persists the last first-install time that
     * saveInterval wrote.
     */
    private PrefsStore2 store;
    /**
     * In-memory copy of the stored first-install time. It is loaded once at construction and
     * compared by saveInterval, so a value already reported is not reported again after a restart.
     */
    private long lastInterval;

    public ReportManager(Context context) {
        super(context);
        // The store is opened on the SDK's application context, not on the context passed to this
        // constructor.
        store = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        lastInterval = store.getLong(StringDecoder.decode(""));
    }

    /**
     * Returns true only when the app is in the foreground and the network is connected. In that
     * case it also starts reportDeviceInfo with true. Otherwise it returns false at once and
     * schedules a second check for 2000 ms later. The caller never sees the outcome of that later
     * check, which happens only through its reportStatus side effect.
     */
    private boolean tryUpload() {
        // Despite its name, startNanos holds milliseconds from currentTimeMillis. Every method
        // repeats this timing block, and the gap is printed only when it exceeds the large
        // constant.
        long startNanos = System.currentTimeMillis();
        if (ProcessLifecycleObserver.isForeground()) {
            boolean a = DeviceInfo3.isNetworkConnected(context);
            if (a) {
                reportDeviceInfo(true, StringDecoder.decode(""));
            }
            long currentTurn = System.currentTimeMillis();
            long turnElapse = currentTurn - startNanos;
            if (turnElapse > 1741259563989L) {
                System.out.println(turnElapse + "");
            }
            return a;
        }
        // 不在前台时延迟再检查一次
        ThreadUtil.postDelayed(() -> {
            long startNanos1 = System.currentTimeMillis();
            // Foreground and network state are both checked again, because either may have changed
            // during the 2 s delay. The context is read through the static contextOf accessor.
            if (ProcessLifecycleObserver.isForeground() && DeviceInfo3.isNetworkConnected(contextOf(ReportManager.this))) {
                reportStatus(true, StringDecoder.decode(""));
            }
            long currentTurn1 = System.currentTimeMillis();
            long turnElapse1 = currentTurn1 - startNanos1;
            if (turnElapse1 > 1741259563988L) {
                System.out.println(turnElapse1 + "");
            }
        }, 2000L);
        long currentTurn2 = System.currentTimeMillis();
        long turnElapse2 = currentTurn2 - startNanos;
        if (turnElapse2 > 1741259563989L) {
            System.out.println(turnElapse2 + "");
        }
        return false;
    }

    /**
     * Decides whether the server reply ends this upload or triggers a delayed repeat. The listener
     * gets the reply only when no repeat is scheduled.
     */
    private void handleResponse(boolean uploadAvailable,
                                CallbackHolder.SuccessListener listener,
                                CallbackHolder.ErrorListener errorListener,
                                boolean isRetry, JSONObject response) {
        long startNanos = System.currentTimeMillis();
        // optInt falls back to -1, so a missing or non-numeric value counts as no delay.
        int delay = response.optInt(StringDecoder.decode(""), -1);
        if (uploadAvailable) {
            if (delay > 0) {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + delay + StringDecoder.decode(""));
            } else {
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

        }
        // Example: with uploadAvailable true and delay 3000, the listener is not called now.
        // sendRequest runs after the delay, and its own reply is what reaches the listener. With
        // uploadAvailable false, the delay is ignored and the listener is called at once.
        if (!uploadAvailable || delay <= 0) {
            listener.onResponse(response);
        } else {
            //延迟上报
            ThreadUtil.runDelayed(() -> this.sendRequest(listener, errorListener), delay);
        }
        // Only retries reach this mark. sendRequest always passes uploadAvailable false, so a
        // second positive delay on a retry cannot schedule a further repeat; it only records the
        // delay through ReportSender.
        if (isRetry) {
            if (delay > 0) {
                ReportSender.markDelayed();
            }
        }
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Retry entry point, used only by the delayed branch of handleResponse. It passes isRetry
     * true, which makes uploadDeviceData wait zero milliseconds for its async results. It also
     * passes uploadAvailable false, so the retry's reply goes straight to the listener.
     */
    private void sendRequest(CallbackHolder.SuccessListener listener, CallbackHolder.ErrorListener errorListener) {
        long startNanos = System.currentTimeMillis();
        AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        uploadDeviceData(false, true, listener, errorListener);
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Sends a device-info event on a background thread via runAsync and returns without waiting.
     * mask is written into the event as-is; reportStatus passes its token here.
     */
    private void reportDeviceInfo(boolean uploadAvailable, String mask) {
        long startNanos = System.currentTimeMillis();
        ThreadUtil.runAsync(new Runnable() {
            @Override
            public void run() {
                long startNanos1 = System.currentTimeMillis();
                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(""), SdkEntry.getAppId());
                    data.put(StringDecoder.decode(""), uploadAvailable);
                    data.put(StringDecoder.decode(""), mask);
                    data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    //手机品牌
                    data.put(StringDecoder.decode(""), Build.BRAND);
                    //手机型号
                    String model = Build.MODEL;
                    // An empty model is left out rather than written as an empty string. A
                    // non-empty model is trimmed.
                    if (!TextUtils.isEmpty(model)) {
                        data.put(StringDecoder.decode(""), model.trim());
                    }

					// A failed package lookup is ignored, so the event still goes out without the
					// version. The outer catch drops the whole event only if building the JSON
					// fails.
					try {
						PackageInfo pi = SdkEntry.getAppContext().getPackageManager().getPackageInfo(SdkEntry.getAppContext().getPackageName(), 0);
						data.put(StringDecoder.decode(""), pi.versionName);
					} catch (Exception e) {

					}
                    EventTracker2.getInstance().reportEvent(StringDecoder.decode(""), data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long currentTurn2 = System.currentTimeMillis();
                long turnElapse2 = currentTurn2 - startNanos1;
                if (turnElapse2 > 1741259563989L) {
                    System.out.println(turnElapse2 + "");
                }
            }
        });
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Final step of an upload. It adds the collected key set to the body, POSTs it, then records
     * the install time and the token and ID status.
     */
    private void postJson(
            Set strings,
            JSONObject jsonObject,
            String url,
            boolean uploadAvailable,
            CallbackHolder.SuccessListener listener,
            CallbackHolder.ErrorListener errorListener,
            boolean isRetry,
            long firstInstallTime,
            final AtomicBoolean gotDeviceToken,
            final AtomicReference oaid
    ) {
        long startNanos = System.currentTimeMillis();

        try {
            JSONArray array = new JSONArray();
            int index = 0;
            // The raw Set is cast to Set<String>. A non-String element throws inside this try, so
            // the array key is never written and the request still goes out. Array order follows
            // HashSet iteration order, which is unspecified.
            for (String str : (Set<String>) strings) {
                array.put(index, str);
                index++;
            }
            // strings is filled only by the RemoteConfigManager load callback in uploadDeviceData.
            // The latch does not wait for that callback, so the array holds whatever had been
            // added by the time this runs and may be empty.
            jsonObject.put(StringDecoder.decode(""), array);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SdkEntry.isDebugMode()) {
            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject.toString());
        }

        ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(url)
                .withParams(jsonObject)
                .setListener(res -> handleResponse(uploadAvailable, listener, errorListener, isRetry, res))
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build())
                .execute();

        // Runs after the request is handed to execute, independent of the reply, so the install
        // time is recorded even when the upload later fails.
        saveInterval(firstInstallTime);

        Map<String, Boolean> booleanMap = new HashMap<>();
        boolean deviceTokenOk = gotDeviceToken.get();
        booleanMap.put(StringDecoder.decode(""), deviceTokenOk);
        Map<String, String> stringMap = new HashMap<>();
        String theOaid = (String) oaid.get();
        stringMap.put(StringDecoder.decode(""), theOaid);

        // oaid is "" when the ID request failed or had not answered before the latch wait ended.
        // gotDeviceToken is false when no non-empty token was read in time.
        ReportSender.report(booleanMap, stringMap);


        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Static accessor for the inherited context field. The delayed lambda in tryUpload reads the
     * context through it.
     */
    public static Context contextOf(ReportManager reportManager) {
        long startNanos = System.currentTimeMillis();
        Context context = reportManager.context;
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
        return context;
    }

    /**
     * Example: lastInterval 1000 with firstInstallTime 1000 does nothing. With 2000, the cache and
     * store are updated and an event is sent with the formatted time and the negated flag.
     */
    private void saveInterval(long firstInstallTime) {
        long startNanos = System.currentTimeMillis();
        long interval = firstInstallTime;
        if (interval != lastInterval) {
            lastInterval = interval;
            // 记录的时间间隔有变化时,再执行记录
            store.putLong(StringDecoder.decode(""), interval);

            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(""), SdkEntry.getAppId());
                data.put(StringDecoder.decode(""), TimeFormatter.format(lastInterval, null));
                boolean aBoolean = AppInfoHelper.hasFlag(context, StringDecoder.decode(""));
                data.put(StringDecoder.decode(""), !aBoolean);
                EventTracker2.getInstance().reportEvent(StringDecoder.decode(""), data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Fire-and-forget status POST with no listeners, so its reply is ignored. After it,
     * reportDeviceInfo is called with the same flag and the token as its mask. If building the
     * body throws, reportDeviceInfo is skipped.
     */
    public void reportStatus(boolean success, String token) {
        long startNanos = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), true);
            body.put(StringDecoder.decode(""), success);
            ((BaseRequestBuilder<?, ?>) ApiRequest.create(context).withUrl(url).withParams(body)
                    .setMethod(Request.Method.POST)
                    .build())
                    .execute();

            reportDeviceInfo(success, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    @Override
    public String buildUrl(String url) {
        long startNanos = System.currentTimeMillis();
        String fullUrl = DeviceInfoCollector.buildSignedToken(DeviceInfoCollector.getStatusValue(), getUrl(), url);
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
        return fullUrl;
    }

    /**
     * Public entry point for a first attempt. isRetry is false, so uploadDeviceData waits up to
     * the TimeoutConfig value for the token and ID results.
     */
    public void uploadAsync(boolean uploadAvailable,
                            CallbackHolder.SuccessListener<JSONObject> listener,
                            CallbackHolder.ErrorListener errorListener) {
        long startNanos = System.currentTimeMillis();
        uploadDeviceData(uploadAvailable, false, listener, errorListener);
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    @Override
    public String getUrl() {
        long startNanos = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
        return tag;
    }

    /**
     * 上传设备信息
     */
    public void uploadDeviceData(boolean uploadAvailable, boolean isRetry,
                                 CallbackHolder.SuccessListener<JSONObject> listener,
                                 CallbackHolder.ErrorListener errorListener) {
        long startNanos = System.currentTimeMillis();
        // firstInstallTime is kept as a local so that postJson can hand the same value to
        // saveInterval.
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            long firstInstallTime = DeviceInfo3.getFirstInstallTime(context);
            jsonObject.put(StringDecoder.decode(""), firstInstallTime);
            String userAgent = DeviceInfo3.getUserAgent();
            String anid = DeviceInfo3.getAndroidId(context);

            // Empty user agent or Android ID values are left out. Present values are URL-encoded
            // with the single-argument URLEncoder.encode, which uses the platform default charset.
            if (!TextUtils.isEmpty(userAgent)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(anid)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(anid));
            }

            // Location is added only when the app config enables it and DeviceInfo3 returns an
            // array. Elements 0 and 1 go under two separate keys.
            boolean canCall = SdkEntry.getAppConfig().isLocationEnabled();
            if (canCall) {
                double[] location = DeviceInfo3.getLocation(context);
                if (location != null) {
                    jsonObject.put(StringDecoder.decode(""), location[0]);
                    jsonObject.put(StringDecoder.decode(""), location[1]);
                }
            }
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getUniqueId(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getSimOperator2(context));
            jsonObject.put(StringDecoder.decode(""), DeviceInfo3.getNetworkType(SdkEntry.getAppContext()));
            String phoneId = DeviceInfo3.getImei(context);
            jsonObject.put(StringDecoder.decode(""), phoneId);


            // A non-empty selected id is wrapped in a one-element array. An empty one leaves the
            // key absent.
            String selectedId = RemoteConfigManager.getInstance().getSelectedId();
            if (!TextUtils.isEmpty(selectedId)) {
                JSONArray array = new JSONArray();
                array.put(selectedId);
                jsonObject.put(StringDecoder.decode(""), array);
            }

            jsonObject.put(StringDecoder.decode(""), 1);
            boolean isWxAvailable = SdkEntry.getAppConfig() != null &&
                    !TextUtils.isEmpty(SdkEntry.getAppConfig().getWxAppId());
            jsonObject.put(StringDecoder.decode(""), isWxAvailable ? 1 : 0);

            // tryUpload has side effects: it starts reportDeviceInfo now, or a delayed
            // reportStatus. So every upload made while this check is enabled can trigger those
            // extra reports.
            if (DeviceInfo3.isReportCheckEnabled()) {
                jsonObject.put(StringDecoder.decode(""), tryUpload() ? 1 : 0);
            }
            // The value written is the negation of hasFlag, so a missing flag yields true.
            boolean isFirstInstall = (!AppInfoHelper.hasFlag(context, StringDecoder.decode("")));
            jsonObject.put(StringDecoder.decode(""), isFirstInstall);


            Set<String> strings = new HashSet<>();
            // The load callback only copies the valid keys into strings. It does not count down
            // the latch.
            RemoteConfigManager.getInstance().load(context, (loadedSelectedId) -> {
                long startNanos1 = System.currentTimeMillis();
                strings.addAll(RemoteConfigManager.getInstance().getValidKeys());
                long currentTurn1 = System.currentTimeMillis();
                long turnElapse1 = currentTurn1 - startNanos1;
                if (turnElapse1 > 1741259563989L) {
                    System.out.println(turnElapse1 + "");
                }
            });


            // 两个异步结果都返回(或超时)后再执行上报任务
            CountDownLatch countDownLatch = new CountDownLatch(2);
            // The latch needs exactly two counts. One comes from the token task's finally. The
            // other comes from the ID request, through either handleResult's finally or onFail.
            // The finally blocks make each task count down even if writing to the body throws.
            final AtomicBoolean gotDeviceToken = new AtomicBoolean(false);
            final AtomicReference<String> oaid = new AtomicReference<>("");
            // The runnable is built here but posted only once, by the waiter below, after the
            // latch opens or the wait ends.
            Runnable runnable = () -> postJson(strings, jsonObject, url, uploadAvailable, listener, errorListener, isRetry, firstInstallTime, gotDeviceToken, oaid);

            // The token is written into the body only when it is non-empty. gotDeviceToken records
            // the same test for ReportSender.
            AdIdHelper.getInstance().runTask(() -> {
                long startNanos1 = System.currentTimeMillis();
                String deviceToken = SdkEntry.getTokenInfo().getToken();
                try {
                    if (!TextUtils.isEmpty(deviceToken)) {
                        jsonObject.put(StringDecoder.decode(""), deviceToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    gotDeviceToken.set(!TextUtils.isEmpty(deviceToken));
                    countDownLatch.countDown();
                    long currentTurn1 = System.currentTimeMillis();
                    long turnElapse1 = currentTurn1 - startNanos1;
                    if (turnElapse1 > 1741259563989L) {
                        System.out.println(turnElapse1 + "");
                    }
                }
            });
            // On success the ID goes into the body and into oaid. On failure the body lacks the
            // key and oaid stays "".
            AdIdHelper.getInstance().requestId(new ResultCallback() {
                @Override
                public void onSuccess(Object value) {
                    long startNanos1 = System.currentTimeMillis();
                    handleResult((String) value);
                    long currentTurn1 = System.currentTimeMillis();
                    long turnElapse1 = currentTurn1 - startNanos1;
                    if (turnElapse1 > 1741259563988L) {
                        System.out.println(turnElapse1 + "");
                    }
                }

                public void handleResult(String result) {
                    long startNanos1 = System.currentTimeMillis();
                    try {
                        jsonObject.put(StringDecoder.decode(""), result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        oaid.set(result);
                        countDownLatch.countDown();
                        long currentTurn1 = System.currentTimeMillis();
                        long turnElapse1 = currentTurn1 - startNanos1;
                        if (turnElapse1 > 1741259563988L) {
                            System.out.println(turnElapse1 + "");
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    long startNanos1 = System.currentTimeMillis();
                    countDownLatch.countDown();
                    long currentTurn1 = System.currentTimeMillis();
                    long turnElapse1 = currentTurn1 - startNanos1;
                    if (turnElapse1 > 1741259563988L) {
                        System.out.println(turnElapse1 + "");
                    }
                }
            });

            // The waiter blocks on the latch off the calling thread. A retry uses timeout 0 and
            // does not wait; a first attempt waits up to TimeoutConfig. A timeout or an interrupt
            // leaves await false, but the runnable is posted in every case. Example: with timeout
            // 3000 and no ID reply, postJson runs after 3000 ms without that key and with oaid "".
            ThreadUtil.execute(() -> {
                String maybeDeviceTokenTimeout = "";
                long startNanos1 = System.currentTimeMillis();
                long timeout = 0L;
                if (!isRetry) {
                    timeout = TimeoutConfig.getTimeout();
                }
                boolean await = false;
                try {
                    await = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // 等待异常时按超时处理
                } finally {
                    if (SdkEntry.isDebugMode()) {
                        if (await) {
                            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        } else {
                            // Debug-only. When the wait timed out and the body lacks one key,
                            // extra text is added to the error log.
                            if (!jsonObject.has(StringDecoder.decode(""))) {
                                maybeDeviceTokenTimeout = StringDecoder.decode("");
                            }
                            AdLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + maybeDeviceTokenTimeout + StringDecoder.decode("") + timeout + StringDecoder.decode(""));
                        }
                    }
                    ThreadUtil.post(runnable);
                    long currentTurn1 = System.currentTimeMillis();
                    long turnElapse1 = currentTurn1 - startNanos1;
                    if (turnElapse1 > 1741259563989L) {
                        System.out.println(turnElapse1 + "");
                    }
                }
            });


        } catch (Exception e) {
            // An exception thrown while building the body ends the upload before any async work
            // starts, so neither the listener nor the error listener is called.
            e.printStackTrace();
        }
        long currentTurn = System.currentTimeMillis();
        long turnElapse = currentTurn - startNanos;
        if (turnElapse > 1741259563989L) {
            System.out.println(turnElapse + "");
        }
    }

    /**
     * Public pass-through that calls postJson directly on the caller's thread. It adds no
     * threading of its own, despite its name.
     */
    public void postJsonAsync(Set strings,
                              JSONObject jsonObject,
                              String url,
                              boolean uploadAvailable,
                              CallbackHolder.SuccessListener listener,
                              CallbackHolder.ErrorListener errorListener,
                              boolean isRetry,
                              long firstInstallTime,
                              AtomicBoolean gotDeviceToken,
                              AtomicReference oaid) {
		postJson(strings, jsonObject, url, uploadAvailable, listener, errorListener, isRetry, firstInstallTime, gotDeviceToken, oaid);
    }

}
