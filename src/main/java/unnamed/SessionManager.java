package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Session manager that controls account-state checks and forced reset flows.
 */
public class SessionManager {

    /** Singleton instance. */
    private static SessionManager instance;
    /** Latest user info received. */
    private AccountInfo userInfo;

    /** Whether the app has been marked unusable. */
    private boolean appUnusable = false;
    /** Whether logout is required for current account/session. */
    private boolean logoutRequired;
    /** Whether deferred notice display is allowed. */
    private boolean canDeferNotice;

    /** Whether a blocking notice has been shown. */
    private boolean noticeShown = false;

    /** Activity stored for the deferred notice flow. */
    private Activity pendingActivity;
    /** Callback paired with pendingActivity. */
    private SwitchListener callback;

    /** Listeners waiting for a user info result. */
    private List<StateListener> pendingCallbacks;
    /** Listeners reset when the deferred notice flow finishes. */
    private List<StateListener> deferredCallbacks;

    /**
     * Private constructor to prevent direct object creation.
     */
    private SessionManager() {
        appUnusable = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""))
                .getBoolean(StringDecoder.decode(""), false);
        PrefsStore2 prefsStore = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        logoutRequired = prefsStore.getBoolean(StringDecoder.decode(""), false);
        canDeferNotice = prefsStore.getBoolean(StringDecoder.decode(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<StateListener>());
        deferredCallbacks = Collections.synchronizedList(new ArrayList<StateListener>());
    }

    /**
     * Returns the singleton instance of SessionManager.
     * Uses double-checked locking for thread safety.
     *
     * @return The singleton SessionManager instance
     */
    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (SessionManager.class) {
                    if (instance == null) {
                        instance = new SessionManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
        }
    }

    /**
     * Tells the listener whether its caller is blocked, showing a notice when it is,
     * or keeps it waiting until user info arrives.
     */
    public void checkAccess(StateListener callback) {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode("") + appUnusable);
        if (appUnusable) {
            showAppUnusableNotice();
            callback.onActiveChanged(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (logoutRequired) {
            if (canDeferNotice) {
                deferredCallbacks.add(callback);
            }
            showLogoutTip();
            callback.onActiveChanged(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (AccessPolicy.getInstance().shouldSkipCheck()) {
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            callback.onActiveChanged(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        if (DeviceInfo3.isNetworkConnected(SdkEntry.getAppContext().getApplicationContext())
                && userInfo == null && !ConfigSwitcher.getInstance().isEnabled()) {
            // No user info yet: register the listener and wait for it.
            pendingCallbacks.add(callback);
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        callback.onActiveChanged(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Applies a user info response and resolves the waiting listeners.
     *
     * @param userInfo user info response
     */
    public void handleUserInfoResponse(AccountInfo userInfo) {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        if (userInfo == null || userInfo.code != 200) {
            // Invalid or absent user info: waiting listeners are not blocked.
            notifyCallbacks(false);
            AdLogger.logDebug(TAG, StringDecoder.decode("")
                    + (userInfo == null ? null : Integer.valueOf(userInfo.code)));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        this.userInfo = userInfo;

        // Persist flags.
        saveUserState(userInfo.appUnusable);
        applyUserInfoFlags(userInfo);

        // Hard block only when there are registered callbacks waiting for decisions.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            if (userInfo.appUnusable) {
                showAppUnusableNotice();
            } else if (userInfo.logout) {
                if (canDeferNotice) {
                    for (StateListener cb : pendingCallbacks) {
                        deferredCallbacks.add(cb);
                    }
                }
                showLogoutTip();
            }
            notifyCallbacks(userInfo.appUnusable || userInfo.logout);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores an activity and callback for the deferred notice flow, unless the app is
     * unusable or deferring is not allowed.
     */
    public void attach(Activity activity, SwitchListener callback) {
        long startTime = System.currentTimeMillis();
        if (appUnusable) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (!canDeferNotice) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563992L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.pendingActivity = activity;
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Ends the deferred notice flow; when finishing, resumes the stored activity or
     * resets the deferred listeners.
     */
    public void finish(boolean finishing) {
        long startTime = System.currentTimeMillis();
        if (finishing) {
            if (pendingActivity != null) {
                ConfigSwitcher.getInstance().show(pendingActivity, callback);
            } else {
                for (StateListener cb : deferredCallbacks) {
                    cb.onReset();
                }
            }
        }
        deferredCallbacks.clear();
        pendingActivity = null;
        this.callback = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Checks if the app is unusable or logout is required.
     *
     * @return true if the app is blocked
     */
    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        boolean blocked = appUnusable || logoutRequired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
        return blocked;
    }

    /**
     * Applies business rules after successful user info fetch.
     *
     * @param userInfo user info result
     */
    private void applyUserInfoFlags(AccountInfo userInfo) {
        long startTime = System.currentTimeMillis();
        saveFlags(
                userInfo.logout,
                userInfo.isVip,
                userInfo.expireTime != null ? userInfo.expireTime : 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Saves session and user info to SharedPreferences.
     */
    private void saveUserState(boolean appUnusable) {
        long startTime = System.currentTimeMillis();
        this.appUnusable = appUnusable;
        PrefsStore2 prefs = new PrefsStore2(SdkEntry.getAppContext(), StringDecoder.decode(""));
        prefs.putBoolean(StringDecoder.decode(""), appUnusable);
        prefs.putString(StringDecoder.decode(""), userInfo.token);
        prefs.putString(StringDecoder.decode(""), userInfo.refreshToken);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    public void saveFlags(boolean logoutRequired, boolean isVip, long expireTime) {
        long startTime = System.currentTimeMillis();
        this.logoutRequired = logoutRequired;
        this.canDeferNotice = isVip;
        FlagStore store = FlagStore.getInstance(SdkEntry.getAppContext());
        store.saveFlags(logoutRequired, isVip, expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Dispatches active/inactive decisions to all waiting callbacks.
     *
     * @param active true to mark as active, false otherwise
     */
    private void notifyCallbacks(boolean active) {
        long startTime = System.currentTimeMillis();
        for (StateListener callback : pendingCallbacks) {
            callback.onActiveChanged(active);
        }
        pendingCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }


    /**
     * Navigates to AppUnusableNoticeActivity.
     */
    private void showAppUnusableNotice() {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        noticeShown = true;
        AppUnusableNoticeActivity.start(SdkEntry.getAppContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Navigates to LogoutTipActivity to show forced logout tip.
     */
    private void showLogoutTip() {
        long startTime = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        noticeShown = true;
        LogoutTipActivity.start(SdkEntry.getAppContext());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Whether a blocking notice has already been shown in current process.
     */
    public boolean isNoticeShown() {
        long startTime = System.currentTimeMillis();
        boolean shown = noticeShown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
        return shown;
    }

    /**
     * Sets whether a blocking notice has been shown.
     */
    public void setNoticeShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.noticeShown = shown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563992L) {
            System.out.println(elapsed + "");
        }
    }

    // ==================== Logging ====================

    private static final String TAG = StringDecoder.decode("");


}
