/*
 * Connects the host app to the Alipay SDK for account authorization and payment, and reports each
 * step through SdkEntry. For authorization, show() returns the user id cached in UserSession if
 * the session is authorized. Otherwise startAuthFlow fetches parameters through ApiClient2, and
 * runAuthTask runs AuthTask.authV2 through ThreadUtil.execute and hands the outcome back with
 * ThreadUtil.post. That outcome either goes straight to requestAuthInfo or first passes through
 * requestSignInfo, and a successful submit stores the id in UserSession. Payment runs
 * PayTask.payV2 the same way and may upload failed results. attachApplication must run before any
 * flow, because it creates apiService.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayAuthBridge extends BaseModule implements AuthPayInterface {

    /**
     * Tag decoded once at class load and used for every AdLogger call in this class.
     */
    private static final String logTag = StringDecoder.decode("");
    /**
     * Stays null until attachApplication runs; every network step (auth params, sign info, auth
     * submit, pay upload) goes through it.
     */
    private ApiClient2 apiService;
    /**
     * Zero means no authorization flow has started yet. startAuthFlow sets it only when it accepts
     * a start, and nothing resets it when a flow ends.
     */
    private long lastAuthStartTime;

    @Override
    public void attachApplication(Application app) {
        long __ls_t = System.currentTimeMillis();
        // The base class attaches first, and appContext is read only afterwards to build the API
        // client.
        super.attachApplication(app);
        apiService = new ApiClient2(appContext);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555318L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    @Override
    public void startWebPay(final Activity activity, final String orderInfo,
                    final String sign, final PayCallback payCallback) {
        long __ls_t = System.currentTimeMillis();
        // payV2 blocks until the user leaves the payment screen, so the work is handed to
        // ThreadUtil.execute. Note that runPayTask takes sign as its last argument, unlike this
        // method.
        ThreadUtil.execute(() -> runPayTask(activity, orderInfo, payCallback, sign));
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    @Override
    public void show(final Activity activity, final boolean checkLogin,
                      final AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        UserSession cache = ServiceLocator.get(
                UserSession.class);
        // Fast path: an already authorized session reports success and returns the cached user id
        // without any network call or SDK screen. The report passes a null info, so that field is
        // left out of it.
        if (cache.isAuthorized()) {
            reportAuthResult(true, StringDecoder.decode(""),
                    cache.getUserInfo().getAliUserId(), null);
            AuthInfo authInfo = new AuthInfo();
            authInfo.setUserId(cache.getUserInfo()
                    .getAliUserId());
            authCallback.onSuccess(authInfo);
            {
                long __ls_dt = (System.currentTimeMillis() - __ls_t);
                if (__ls_dt > 1741259555318L) {
                    System.out.println(__ls_dt + "");
                }
            }
            return;
        }

        // Otherwise the full flow runs, and checkLogin is carried along to pick the suffix
        // appended to the auth info.
        startAuthFlow(activity, checkLogin, authCallback);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555318L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    @Override
    public void openUrl(Context context, String url) {
        long __ls_t = System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        // Builds an intent with a decoded action for the parsed URI.
        Intent intent = new Intent(StringDecoder.decode(""), uri);
        // The flag is required because context may be a non-Activity context such as the
        // Application, and Android refuses startActivity from those without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void startAuthFlow(Activity activity, boolean checkLogin, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        // Ignore repeated starts within one second
        if (lastAuthStartTime != 0 && System.currentTimeMillis() - lastAuthStartTime < 1000) {
            // A start within one second of the last accepted start is only logged. The callback
            // gets neither success nor failure, so the caller must not wait on it. Example: an
            // accepted start at 5000 ms drops a call at 5600 ms (600 < 1000) but lets one at 6100
            // ms through.
            AdLogger.log(logTag,
                    StringDecoder.decode(""));
            {
                long __ls_dt = (System.currentTimeMillis() - __ls_t);
                if (__ls_dt > 1741259555319L) {
                    System.out.println(__ls_dt + "");
                }
            }
            return;
        }
        // The timestamp is taken before the request so that taps during the network round trip are
        // throttled too, though only for the first second.
        lastAuthStartTime = System.currentTimeMillis();
        // Asynchronous: the server response feeds handleAuthResponse and a Volley error feeds
        // handleLoginError.
        apiService.requestAuthParams(
                d -> handleAuthResponse(checkLogin, activity, authCallback, d),
                e -> handleLoginError(authCallback, e));
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void handleAuthResponse(boolean checkLogin, Activity activity,
                                    AuthCallback authCallback, JSONObject response) {
        long __ls_t = System.currentTimeMillis();
        try {
            // A null response or one without the expected key ends the flow with a failure
            // callback and status report code 3.
            if (response == null
                    || !response.has(StringDecoder.decode(""))) {
                reportFailure(StringDecoder.decode(""), authCallback);
                {
                    long __ls_dt = (System.currentTimeMillis() - __ls_t);
                    if (__ls_dt > 1741259555319L) {
                        System.out.println(__ls_dt + "");
                    }
                }
                return;
            }

            String encryptedInfo = response
                    .getString(StringDecoder.decode(""));
            // The field holds Base64 text, which is decoded into the auth info string passed to
            // the SDK.
            String info = Base64Helper.decode(encryptedInfo);

            // The auth info is extended only if it lacks a decoded marker. Then one of two decoded
            // suffixes is appended, chosen by checkLogin. Info that already has the marker is used
            // unchanged.
            if (!info.contains(StringDecoder.decode(""))) {
                info = checkLogin ? info + StringDecoder.decode("")
                        : info + StringDecoder.decode("");
            }

            // optString yields an empty string for a missing sign instead of throwing, so a
            // missing sign does not stop the SDK step.
            runAuthTaskAsync(activity, info, response.optString(StringDecoder.decode("")), authCallback);
        } catch (JSONException e) {
            // Only getString above can throw here; that case becomes the same failure path with
            // its own message.
            e.printStackTrace();
            reportFailure(StringDecoder.decode(""),
                    authCallback);
        }
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void runAuthTaskAsync(Activity activity, String info, String sign, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        // authV2 blocks while the Alipay screen is open, so it must not run on the caller's
        // thread.
        ThreadUtil.execute(() -> runAuthTask(activity, info, authCallback, sign));
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void handleLoginError(AuthCallback authCallback, VolleyError error) {
        long __ls_t = System.currentTimeMillis();
        // A network failure produces a fixed decoded message; the Volley error details are not
        // passed on.
        reportFailure(StringDecoder.decode(""), authCallback);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void handleQueryError(AuthCallback authCallback, String aliUserId, String extra, VolleyError error) {
        long __ls_t = System.currentTimeMillis();
        // Unlike handleLoginError, this path includes the error's text in the message. The message
        // is logged, sent to the callback and reported as a failed auth together with the user id
        // and extra value.
        String msg = StringDecoder.decode("")
                + error.toString();
        AdLogger.log(logTag, msg);
        authCallback.onFailure(msg);
        reportAuthResult(false, msg, aliUserId, extra);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void runAuthTask(final Activity activity, final String info,
                             final AuthCallback authCallback, final String sign) {
        long __ls_t = System.currentTimeMillis();
        try {
            // Checks that a class is present at runtime. If it is absent, ClassNotFoundException
            // sends the flow to the failure branch below before any SDK object is created.
            Class.forName(StringDecoder.decode(""));
            // Both branches report code 1, the pre-SDK status. Only the message differs, depending
            // on AppUtils.isAppMarketAvailable.
            if (AppUtils.isAppMarketAvailable(
                    activity.getApplicationContext())) {
                reportStatus(1,
                        StringDecoder.decode(""), null, null);
            } else {
                reportStatus(1,
                        StringDecoder.decode(""),
                        null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // The true flag asks the SDK to show its loading UI. The call returns the raw result
            // map only after the user finishes or cancels.
            final Map<String, String> result = authTask.authV2(info, true);
            // Result handling is posted through ThreadUtil.post so that callbacks run away from
            // the executor thread.
            ThreadUtil.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            long __ls_t = System.currentTimeMillis();
                            // ParsedConfig wraps the SDK result map. Its getPrimaryUrl value is
                            // the status compared below, and getRegionCode is used only in the
                            // failure report.
                            ParsedConfig config = new ParsedConfig(
                                    result, true);
                            String resultStr = config.getPrimaryUrl();
                            AdLogger.log(StringDecoder.decode(""),
                                    StringDecoder.decode("") + resultStr);
                            // Only an exact match with the decoded success status continues the
                            // flow; any other value, including null, takes the failure branch.
                            if (StringDecoder.decode("").equals(resultStr)) {
                                String userId = config.getAppKey();
                                String extraId = config.getSecondaryUrl();
                                // With a non-empty secondary value, the auth submit is called
                                // directly. As written, the getAppKey value goes in the info slot
                                // and the secondary value in the aliUserId slot.
                                if (!TextUtils.isEmpty(extraId)) {
                                    forwardRequestAuthInfo(AlipayAuthBridge.this, userId, extraId, authCallback);
                                } else {
                                    // Without it, the server is asked for sign info using the
                                    // original sign and the raw result settings.
                                    // handleSignResponse then calls requestAuthInfo.
                                    forwardRequestSignInfo(AlipayAuthBridge.this, sign, config.getRawSettings(), authCallback);
                                }
                            } else {
                                // The reported message includes both the status and the region
                                // code, while the callback receives only a decoded prefix plus the
                                // status.
                                String errMsg = String.format(
                                        StringDecoder.decode(""),
                                        resultStr, config.getRegionCode());
                                authCallback.onFailure(StringDecoder.decode(
                                        "") + resultStr);
                                forwardReportStatus(AlipayAuthBridge.this, 3, errMsg, null, null);
                            }
                            {
                                long __ls_dt = (System.currentTimeMillis() - __ls_t);
                                if (__ls_dt > 1741259555317L) {
                                    System.out.println(__ls_dt + "");
                                }
                            }
                        }
                    });
        } catch (ClassNotFoundException e) {
            // Missing class: the failure is still posted, so the callback runs the same way as
            // other auth results, and it is reported with code 3.
            ThreadUtil
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            long __ls_t = System.currentTimeMillis();
                            String msg = StringDecoder.decode("");
                            authCallback.onFailure(msg);
                            forwardReportStatus(AlipayAuthBridge.this, 3, msg, null, null);
                            {
                                long __ls_dt = (System.currentTimeMillis() - __ls_t);
                                if (__ls_dt > 1741259555318L) {
                                    System.out.println(__ls_dt + "");
                                }
                            }
                        }
                    });
        }
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void runPayTask(final Activity activity,
                            final String orderInfo, final PayCallback payCallback, final String sign) {
        long __ls_t = System.currentTimeMillis();
        try {
            // Same runtime class check as the auth flow; a miss skips payV2 entirely.
            Class.forName(StringDecoder.decode(""));
            PayTask alipay = new PayTask(activity);
            // Blocks until the payment screen closes and returns the SDK's result map.
            final Map<String, String> payResult = alipay
                    .payV2(orderInfo, true);

            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    long __ls_t = System.currentTimeMillis();
                    // A null map is reported to the caller as code 502.
                    if (payResult != null) {
                        String status = payResult
                                .get(StringDecoder.decode(""));
                        String msg = payResult
                                .get(StringDecoder.decode(""));
                        // A success status only calls onSuccess; nothing is uploaded.
                        if (StringDecoder.decode("").equals(status)) {
                            payCallback.onSuccess();
                        } else {
                            try {
                                // Any other status is passed on as a number when it parses.
                                // Example: status "123" gives onFailure(123, msg), while "abc" or
                                // null throws and becomes 500.
                                int codeValue = Integer.parseInt(status);
                                payCallback.onFailure(codeValue,
                                        msg);
                            } catch (Exception e) {
                                payCallback.onFailure(500,
                                        StringDecoder.decode(""));
                            }
                            // Every non-success result is also passed to cacheAuthResult as a
                            // decoded result field, with sign in the uid slot. Exceptions are
                            // swallowed so this upload never affects the callback already made.
                            try {
                                forwardCacheAuthResult(AlipayAuthBridge.this, payResult
                                        .get(StringDecoder
                                                .decode("")), sign);
                            } catch (Exception ex) {
                            }
                        }
                    } else {
                        payCallback
                                .onFailure(502,
                                        StringDecoder.decode(""));
                    }
                    {
                        long __ls_dt = (System.currentTimeMillis() - __ls_t);
                        if (__ls_dt > 1741259555317L) {
                            System.out.println(__ls_dt + "");
                        }
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the other outcomes, this 501 failure is delivered directly on the executing
            // thread, not through ThreadUtil.post.
            payCallback.onFailure(501,
                    StringDecoder.decode(""));
        }
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void cacheAuthResult(String result, String uid) {
        long __ls_t = System.currentTimeMillis();
        // A null or empty result is ignored.
        if (!TextUtils.isEmpty(result)) {
            try {
                // The result is parsed as JSON and a nested object's status is read. The result is
                // uploaded only when that status differs from a decoded constant. Malformed JSON
                // or missing keys are printed and nothing is uploaded.
                JSONObject jsonResult = new JSONObject(result);
                JSONObject response = jsonResult
                        .getJSONObject(StringDecoder.decode(""));
                String status = response
                        .getString(StringDecoder.decode(""));
                if (!StringDecoder.decode("").equals(status)) {
                    apiService.uploadPayResult(result, uid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Pairs the failure callback with a code 3 status report, so every failure that goes through
     * here is both returned and reported.
     */
    private void reportFailure(String msg, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        authCallback.onFailure(msg);
        reportStatus(3, msg, null, null);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Report codes used in this class: 1 before the SDK screen, 2 before submitting auth info, and
     * 3 on failure. The code, message and a fixed decoded field are always set. The token and user
     * id are added only when non-empty. The report is sent even if a put threw, with whatever
     * fields were added before it.
     */
    private void reportStatus(int reportId, final String msg,
                              final String authToken, final String aliUserId) {
        long __ls_t = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""),
                    reportId);
            param.put(StringDecoder.decode(""),
                    msg);
            param.put(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            if (!TextUtils.isEmpty(authToken)) {
                param.put(StringDecoder.decode(""),
                        authToken);
            }
            if (!TextUtils.isEmpty(aliUserId)) {
                param.put(StringDecoder.decode(""),
                        aliUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkEntry.reportWithParams(StringDecoder
                .decode(""), param);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void requestAuthInfo(String info, String aliUserId, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        // Reports code 2 before the submit. As written, aliUserId fills the token slot and info
        // fills the user id slot.
        reportStatus(2,
                StringDecoder.decode(""), aliUserId, info);
        // A successful submit goes to onAuthSuccess; a Volley error goes to handleQueryError,
        // which keeps the user id and info in its failure report.
        apiService.submitAuthInfo(info, aliUserId, d -> onAuthSuccess(info, authCallback, aliUserId, d),
                e -> handleQueryError(authCallback, aliUserId, info, e));
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void onAuthSuccess(String info, AuthCallback authCallback, String aliUserId, JSONObject result) {
        long __ls_t = System.currentTimeMillis();
        // Stores the id in the same UserSession that show() checks for its fast path.
        ServiceLocator.get(UserSession.class)
                .saveAliUserId(aliUserId);
        AuthInfo authInfo = new AuthInfo();
        authInfo.setUserId(aliUserId);
        // The caller is told of success before the log and report run.
        authCallback.onSuccess(authInfo);
        String msg = StringDecoder.decode("");
        AdLogger.log(logTag, msg);
        reportAuthResult(true, msg, aliUserId, info);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Always records the success flag and message; the user id and info are added only when
     * non-empty, so show()'s fast path sends no info field.
     */
    private void reportAuthResult(boolean success, String msg, String aliUserId, String info) {
        long __ls_t = System.currentTimeMillis();
        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(""), success);
            param.put(StringDecoder.decode(""), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                param.put(StringDecoder.decode(""), aliUserId);
            }
            if (!TextUtils.isEmpty(info)) {
                param.put(StringDecoder.decode(""), info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkEntry
                .reportWithParams(
                        StringDecoder.decode(""),
                        param);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void requestSignInfo(String authCode, String info, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        // The response goes to handleSignResponse and a Volley error goes to onSignError.
        apiService.fetchSignInfo(authCode, info,
                d -> handleSignResponse(authCallback, d),
                e -> onSignError(authCallback, e));
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void onSignError(AuthCallback authCallback, VolleyError error) {
        long __ls_t = System.currentTimeMillis();
        // Like handleLoginError, this drops the Volley error details and uses a fixed decoded
        // message.
        String msg = StringDecoder.decode("");
        authCallback.onFailure(msg);
        reportStatus(3, msg, null, null);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    private void handleSignResponse(AuthCallback authCallback, JSONObject result) {
        long __ls_t = System.currentTimeMillis();
        // A non-null result supplies two fields through optString, so a missing key becomes an
        // empty string. The first is passed as info and the second as aliUserId.
        if (result != null) {
            requestAuthInfo(result.optString(StringDecoder.decode("")),
                    result.optString(StringDecoder.decode("")), authCallback);
        } else {
            // A null result is treated as a failure, reported with code 3 like other failures.
            String msg = StringDecoder.decode("");
            authCallback.onFailure(msg);
            reportStatus(3, msg, null, null);
        }
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    // Static forwarders
    public static void forwardCacheAuthResult(AlipayAuthBridge instance, String result, String uid) {
        long __ls_t = System.currentTimeMillis();
        instance.cacheAuthResult(result, uid);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Takes an explicit instance so the posted Runnables above can reach the private
     * requestAuthInfo.
     */
    public static void forwardRequestAuthInfo(AlipayAuthBridge instance, String info, String aliUserId, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        instance.requestAuthInfo(info, aliUserId, authCallback);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Forwards to the private sign request from the anonymous Runnable in runAuthTask.
     */
    public static void forwardRequestSignInfo(AlipayAuthBridge instance, String authCode, String info, AuthCallback authCallback) {
        long __ls_t = System.currentTimeMillis();
        instance.requestSignInfo(authCode, info, authCallback);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }

    /**
     * Forwards to reportStatus so failures handled inside the posted Runnables are reported the
     * same way as other failures.
     */
    public static void forwardReportStatus(AlipayAuthBridge instance, int code, String msg, String authToken, String aliUserId) {
        long __ls_t = System.currentTimeMillis();
        instance.reportStatus(code, msg, authToken, aliUserId);
        {
            long __ls_dt = (System.currentTimeMillis() - __ls_t);
            if (__ls_dt > 1741259555319L) {
                System.out.println(__ls_dt + "");
            }
        }
    }
}
