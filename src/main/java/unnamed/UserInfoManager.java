/*
 * Keeps the current user's profile in memory and in an MMKV store, fills it from the server or
 * from a cached copy, and derives the weixinBound and aliBound flags from it. requestUserInfo is
 * the main entry point. It answers at once when a profile is held. Otherwise it queues callbacks
 * while a request is in flight and either serves a recent cached copy or calls refreshUserInfo.
 * Replies go through onFetchSuccess or onFetchError into dispatchUserInfo, which sets the profile
 * and flags, persists network data, then notifies and clears the waiting lists. Login methods
 * parse replies into the same userInfo field, and getters expose the profile, ctime, sessionTime
 * and both flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * UserInfoManager - 用户信息管理器
 *
 * 管理用户信息的获取与本地缓存、微信/支付宝绑定状态以及等待用户信息的回调。
 */
public class UserInfoManager implements UserSession {

    private static final String storeName = StringDecoder.decode("");
    private static final String ctimeKey        = StringDecoder.decode("");
    private static final String sessionTimeKey  = StringDecoder.decode("");
    private static final String userInfoKey = StringDecoder.decode("");
    private static final String refreshTimeKey  = StringDecoder.decode("");

    private final UserApi userApi;
    private UserInfo userInfo;
    /**
     * Callbacks waiting on the single in-flight requestUserInfo call. Both lists being empty is
     * what requestUserInfo treats as "no request running", and both are cleared after each
     * dispatch or error. CopyOnWriteArrayList lets a callback add to the list while it is being
     * iterated without a ConcurrentModificationException.
     */
    private final List<CallbackHolder.SuccessListener<UserInfo>> successCallbacks;
    private final List<CallbackHolder.ErrorListener> errorCallbacks;
    private long ctime;
    private long sessionTime;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Long-lived listeners from addUserListener. Unlike the two lists above, nothing here removes
     * them, so they are told about every later dispatch and every failure.
     */
    private List<UserInfoCallback> pendingCallbacks;
    /**
     * Set when a fetch fails and no cache is usable, so addUserListener can fail new listeners at
     * once. requestUserInfo resets it before each new network request.
     */
    private boolean loadFailed = false;
    /**
     * Set when requestUserInfo served a recent cache entry. refreshIfPending consumes it to run
     * one background refresh.
     */
    private boolean refreshPending = false;

    public UserInfoManager(Context context) {
        userApi = new UserApi(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        // Loads the persisted ctime and sessionTime at construction, so getCtime and
        // getSessionTime have values before any fetch. MMKV's decodeLong yields 0 for an absent
        // key.
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
        ctime = mmkv.decodeLong(StringDecoder.decode(""));
        sessionTime = mmkv.decodeLong(StringDecoder.decode(""));
        pendingCallbacks = new CopyOnWriteArrayList();
    }

    // === 登录相关 ===

    private void applyLoginResult(JSONObject data) {
        long _et = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + data);
        // Replaces the held profile with the login reply as a whole, persists it and records its
        // ctime. weixinBound is only ever switched on here, never off.
        userInfo = JSON.parseObject(data.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) weixinBound = true;
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    private void handleResponse(CallbackHolder.SuccessListener<UserInfo> callback, JSONObject data) {
        long _et = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + data);
        // Same handling as applyLoginResult, plus handing the parsed profile to the caller's
        // success listener.
        userInfo = JSON.parseObject(data.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) weixinBound = true;
        if (callback != null) {
            callback.onResponse(userInfo);
        }
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    // === 缓存相关 ===

    private void saveUserInfo(UserInfo info) {
        long _et = System.currentTimeMillis();
        // Stamps the current device id onto the profile before it is written. loadCachedUserInfo
        // uses this stamp to reject entries written on another device.
        info.setDeviceId(SdkEntry.getUniqueId(SdkEntry.getAppContext()));
        // The MMKV writes run on a worker thread, so this returns before the data is stored. A
        // loadCachedUserInfo call made right afterwards may still see the older entry.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                long _et = System.currentTimeMillis();
                com.tencent.mmkv.MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), com.alibaba.fastjson.JSON.toJSONString(info));
                // A write time is stored next to the JSON. This is the kind of value
                // requestUserInfo compares against its 30-minute window.
                mmkv.encode(StringDecoder.decode(""), System.currentTimeMillis());
                long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564099L) System.out.println(_et2 + "");
            }
        });
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    private UserInfo loadCachedUserInfo() {
        long _et = System.currentTimeMillis();
        try {
            String cached = MmkvProvider.getMmkv(storeName).decodeString(userInfoKey);
            // No stored entry, or an empty one, means there is no cache.
            if (TextUtils.isEmpty(cached)) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return null; }
            UserInfo info = JSON.parseObject(cached, UserInfo.class);
            // Device check. A stored id "A" with current id "B" returns null. An entry with an
            // empty stored id is accepted.
            if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(SdkEntry.getUniqueId(SdkEntry.getAppContext()))) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return null; }
            // The timestamp is reset to now, so the cached copy is dispatched as if it had just
            // been fetched.
            info.setCurrentTimeStamp(System.currentTimeMillis());
            long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return info;
        } catch (Exception e) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return null; }
    }

    private void saveCtime(long t) {
        long _et = System.currentTimeMillis();
        // A zero ctime is ignored, so a reply without one does not overwrite the stored value.
        if (t == 0L) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return; }
        ctime = t; MmkvProvider.getMmkv(storeName).encode(ctimeKey, ctime);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    // === 刷新相关 ===

    private void applyRefreshResult(JSONObject data) {
        long _et = System.currentTimeMillis();
        // Refresh replies update only the in-memory profile, the two flags and the saved time
        // stamp. They do not persist the profile or its ctime, unlike dispatchUserInfo.
        UserInfo fresh = JSON.parseObject(data.toString(), UserInfo.class);
        if (fresh != null) {
            userInfo = fresh;
            weixinBound = fresh.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            TimeUtil.saveTimeStamp(userInfo.getCurrentTimeStamp());
        }
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    // === 内部辅助 ===

    private void onFetchSuccess(JSONObject data) {
        long _et = System.currentTimeMillis();
        dispatchUserInfo(JSON.parseObject(data.toString(), UserInfo.class), false);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    /**
     * Single place where fetch results and cache hits reach all waiters. fromCache=true skips
     * persisting, ad preloading and the time stamp, because that data came from storage.
     */
    private void dispatchUserInfo(UserInfo info, boolean fromCache) {
        long _et = System.currentTimeMillis();
        userInfo = info;
        // With a null profile, for example a reply that parses to nothing, the success listeners
        // are dropped without a call. Pending listeners still get onSuccess(null).
        if (userInfo != null) {
            DeviceState.getInstance().setForeground(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!fromCache) {
                TimeUtil.saveTimeStamp(userInfo.getCurrentTimeStamp());
                ExpirationChecker.preloadAds();
                saveCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            // Flushes queued AsyncWorker work only after the profile and flags are set, so that
            // work sees the new user state.
            AsyncWorker.getInstance().flush();
            for (CallbackHolder.SuccessListener<UserInfo> cb : successCallbacks) if (cb != null) cb.onResponse(userInfo);
        }
        // Clearing both lists marks the request as finished, so the next requestUserInfo starts a
        // fresh fetch.
        successCallbacks.clear(); errorCallbacks.clear();
        if (pendingCallbacks != null) for (UserInfoCallback cb : pendingCallbacks) cb.onSuccess(userInfo);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    private void onFetchError(VolleyError error) {
        long _et = System.currentTimeMillis();
        // On a network error, any cache entry that passes the device check is used, however old.
        // The 30-minute limit applies only in requestUserInfo.
        UserInfo cached = loadCachedUserInfo();
        if (cached != null) {
            dispatchUserInfo(cached, true);
        } else {
            // Reached only when no cache exists. It marks the load as failed and foreground state
            // as false before notifying the error listeners and pending listeners.
            loadFailed = true; DeviceState.getInstance().setForeground(false);
            for (CallbackHolder.ErrorListener cb : errorCallbacks) if (cb != null) cb.onError(error);
            if (pendingCallbacks != null) for (UserInfoCallback cb : pendingCallbacks) cb.onFail(error.getMessage());
        }
        successCallbacks.clear(); errorCallbacks.clear();
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    // === 公共 API ===

    public void saveAliUserId(String aliUserId) {
        long _et = System.currentTimeMillis();
        // The update is in memory only and is skipped when the id is empty or no profile has
        // loaded yet. Nothing here writes it to MMKV.
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
        }
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void loginWithConfig(Config3 config,
                                CallbackHolder.SuccessListener<UserInfo> successCallback,
                                CallbackHolder.ErrorListener errorCallback) {
        long _et = System.currentTimeMillis();
        // A null config fails through errorCallback, if one is given, without any request.
        if (config == null) {
            if (errorCallback != null) errorCallback.onError(new VolleyError(StringDecoder.decode("")));
            long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return;
        }
        Config3.Options opts = config.getSettings();
        // Missing options send empty strings for name and code instead of failing.
        String name = (opts != null ? opts.getName() : "");
        String code = (opts != null ? opts.getCode() : "");
        // The options' code goes first and the name second, followed by the config's own code and
        // host.
        userApi.login(code, name, config.getCode(), config.getHost(),
            result -> {
                handleResponse(successCallback, result);
            },
            err -> {
                long _et2 = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage());
                if (errorCallback != null) errorCallback.onError(err);
                long _et3 = System.currentTimeMillis() - _et2; if(_et3 > 1741259564100L) System.out.println(_et3 + ""); }
        );
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void bindAccount(String value,
                            CallbackHolder.SuccessListener<JSONObject> successCallback,
                            CallbackHolder.ErrorListener errorCallback) {
        long _et = System.currentTimeMillis();
        // Binding requires a loaded profile. Without one, the call fails straight through
        // errorCallback.
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode("")));
            long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return;
        }
        // The request carries a single parameter holding the given value. Its reply is passed to
        // the caller unchanged and does not touch userInfo.
        Map<String, String> p = new HashMap<>();
        p.put(StringDecoder.decode(""), value);
        userApi.request(p, successCallback, errorCallback);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void bindAccountWithToken(String value,
                            CallbackHolder.SuccessListener<JSONObject> successCallback,
                            CallbackHolder.ErrorListener errorCallback) {
        long _et = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode("")));
            long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return;
        }
        // Builds the same single-parameter request as bindAccount.
        Map<String, String> p = new HashMap<>();
        p.put(StringDecoder.decode(""), value);
        userApi.request(p, successCallback, errorCallback);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void fetchUserInfo(CallbackHolder.SuccessListener<UserInfo> successCallback,
                              CallbackHolder.ErrorListener errorCallback) {
        long _et = System.currentTimeMillis();
        // Fetches and parses a profile for the caller only. Unlike requestUserInfo, it does not
        // update userInfo, the flags or the cache. The warning is logged only when an error
        // callback exists.
        userApi.fetchUserInfo(
            result -> { long _et2 = System.currentTimeMillis(); if (successCallback != null) successCallback.onResponse(JSON.parseObject(result.toString(), UserInfo.class)); long _et3 = System.currentTimeMillis() - _et2; if(_et3 > 1741259564100L) System.out.println(_et3 + ""); },
            err -> { long _et2 = System.currentTimeMillis(); if (errorCallback != null) { Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage()); errorCallback.onError(err); } long _et3 = System.currentTimeMillis() - _et2; if(_et3 > 1741259564100L) System.out.println(_et3 + ""); }
        );
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void addUserListener(UserInfoCallback cb) {
        long _et = System.currentTimeMillis();
        // Listener handling has three outcomes: answer now if a profile is held, fail now if the
        // last load failed, otherwise queue the listener in pendingCallbacks for the next
        // dispatch.
        if (userInfo != null) { cb.onSuccess(userInfo); long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return; }
        if (loadFailed) { cb.onFail(StringDecoder.decode("")); long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return; }
        if (pendingCallbacks != null) pendingCallbacks.add(cb);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void loginWithWechat(String code, String appId, String autoCancel, String autoLogin) {
        long _et = System.currentTimeMillis();
        // Once weixinBound is true, this returns after logging and sends no request.
        if (weixinBound) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return;
        }
        userApi.login(code, appId, autoCancel, autoLogin,
            result -> applyLoginResult(result),
            err -> {
                long _et2 = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + err.getMessage());
                long _et3 = System.currentTimeMillis() - _et2; if(_et3 > 1741259564100L) System.out.println(_et3 + ""); }
        );
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void refreshIfPending() {
        long _et = System.currentTimeMillis();
        // The flag is cleared before the request, so repeated calls start at most one refresh per
        // cache hit. Refresh errors are ignored.
        if (refreshPending) {
            refreshPending = false;
            userApi.refreshUserInfo(
                result -> applyRefreshResult(result),
                new CallbackHolder.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long _et2 = System.currentTimeMillis();
                        long _et3 = System.currentTimeMillis() - _et2; if(_et3 > 1741259564099L) System.out.println(_et3 + ""); }
                }
            );
        }
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public void requestUserInfo(CallbackHolder.SuccessListener<UserInfo> successCallback,
                                CallbackHolder.ErrorListener errorCallback) {
        long _et = System.currentTimeMillis();
        // A held profile is returned right away, without a network call.
        if (userInfo != null) { if (successCallback != null) successCallback.onResponse(userInfo); long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return; }
        // Empty lists mean no request is in flight, so this caller starts one. If both callbacks
        // are null, the lists stay empty and the next caller starts its own request too.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successCallback != null) successCallbacks.add(successCallback);
            if (errorCallback != null) errorCallbacks.add(errorCallback);
            // Debug mode always skips the cache and goes to the network.
            if (!SdkEntry.isDebugMode()) {
                UserInfo cached = loadCachedUserInfo();
                // If the key was never written, lastRefresh is 0, so now minus 0 far exceeds
                // 1,800,000 ms and the cache is not used.
                long lastRefresh = MmkvProvider.getMmkv(storeName).decodeLong(refreshTimeKey);
                // 缓存写入不超过 30 分钟时直接使用缓存，稍后再刷新
                if (cached != null && System.currentTimeMillis() - lastRefresh < 30 * 60 * 1000) {
                    Logger.info(null, StringDecoder.decode(""));
                    // A cache hit still schedules a later server refresh through refreshIfPending.
                    refreshPending = true;
                    dispatchUserInfo(cached, true);
                    long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return;
                }
            }
            // A new attempt clears the earlier failure, so addUserListener queues listeners again
            // instead of failing them.
            loadFailed = false;
            userApi.refreshUserInfo(
                result -> onFetchSuccess(result),
                err -> onFetchError(err)
            );
        } else {
            // A request is already running, so this caller just joins the lists and is answered by
            // the same dispatch or error.
            if (successCallback != null) successCallbacks.add(successCallback);
            if (errorCallback != null) errorCallbacks.add(errorCallback);
            Logger.info(null, StringDecoder.decode(""));
        }
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }

    public UserInfo getUserInfo() { long _et = System.currentTimeMillis(); UserInfo info = userInfo; long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return info; }
    public long getCtime() { long _et = System.currentTimeMillis(); long t = ctime; long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return t; }
    public void setSessionTime(long t) {
        long _et = System.currentTimeMillis();
        if (t == 0L) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return; }
        sessionTime = t; MmkvProvider.getMmkv(storeName).encode(sessionTimeKey, sessionTime);
        long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + "");
    }
    /**
     * Falls back to ctime when no positive session time is set. For example, sessionTime 0 and
     * ctime 1000 returns 1000.
     */
    public long getSessionTime() { long _et = System.currentTimeMillis(); if (sessionTime > 0) { long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return sessionTime; } long ct = ctime; long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return ct ; }
    /**
     * Reports only weixinBound, which login, dispatch or refresh set from the profile.
     */
    public boolean isLoggedIn() { long _et = System.currentTimeMillis(); boolean w = weixinBound; long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return w; }
    /**
     * Reports aliBound, set by dispatch, refresh or saveAliUserId.
     */
    public boolean isAuthorized() { long _et = System.currentTimeMillis(); boolean a = aliBound; long _et2 = System.currentTimeMillis() - _et; if(_et2 > 1741259564100L) System.out.println(_et2 + ""); return a; }
}
