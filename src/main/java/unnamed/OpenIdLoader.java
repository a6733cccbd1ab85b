/*
 * Fetches an OAID identifier through the Main/Listener library and reports one result to an
 * OpenIdCallback. loadOpenId starts a timeout on the main-thread Handler, initialises and
 * configures the library, and after DELAY_MS requests the ordinary id and, when DeviceInfo3
 * reports HMS support, an HMS id as well. Each listener stores its id and calls notifyCallback.
 * That method waits until every requested id has arrived, prefers the ordinary id, cancels the
 * timeout and calls onSuccess or onError. If the timer fires first, onTimeout reports
 * ERROR_TIMEOUT and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdLoader {

    /**
     * 获取不到oaid的时候，返回的error
     */
    public static final int RESULT_NONE = -1;
    /**
     * Counted from loadOpenId, so it includes the 200 ms DELAY_MS wait and leaves the library
     * about 2800 ms to answer.
     */
    private static final long TIMEOUT_MS = 3000;
    public static final int DELAY_MS = 200;
    public static final int ERROR_TIMEOUT = 500;
    // 标记尚未返回结果的值
    private static final String UNSET_MARKER = StringDecoder.decode("");

    /**
     * Kept so notifyCallback can remove exactly this Runnable from handler. Both fields are
     * cleared once a result is delivered.
     */
    private Runnable timeoutTask;
    private Handler handler;
    /**
     * Decides whether notifyCallback must also wait for hmsOaid before it reports.
     */
    private boolean hmsSupported = false;
    private String oaid = StringDecoder.decode("");
    private String hmsOaid = StringDecoder.decode("");
    private OpenIdCallback callback;

    public OpenIdLoader(OpenIdCallback callback) {
        this.callback = callback;
    }

    /**
     * The static setters return the value written and are called from the anonymous listeners in
     * loadOpenId.
     */
    public static boolean setHmsSupported(OpenIdLoader loader, boolean supported) {
        loader.hmsSupported = supported;
        return supported;
    }

    /**
     * 通知回调
     */
    private void notifyCallback() {
        // Both checks return early until every id that was requested has been stored by its
        // listener.
        if (UNSET_MARKER.equals(oaid)) return;
        if (hmsSupported && UNSET_MARKER.equals(hmsOaid)) return;
        String result = oaid;
        // If oaid is invalid and HMS is in use with a valid hmsOaid, the HMS value is reported
        // instead; otherwise oaid is used.
        if (isInvalidId(result) && hmsSupported && !isInvalidId(hmsOaid)) {
            result = hmsOaid;
        }

        // Stops the pending timeout so onError(ERROR_TIMEOUT) cannot follow this result.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        if (isInvalidId(result)) {
            AdLogger.i(null, StringDecoder.decode("") + result);
            if (callback != null) callback.onError(RESULT_NONE);
        } else {
            AdLogger.i(null, StringDecoder.decode("") + result);

            if (callback != null) callback.onSuccess(result);
        }

    }

    public static void notifyCallbackOf(OpenIdLoader loader) {
        loader.notifyCallback();
    }

    /**
     * 获取oaid超时了
     */
    private void onTimeout() {
        // onTimeout sets callback to null, so a timeout is reported once and any later
        // notifyCallback delivers nothing.
        if (callback == null) return;
        callback.onError(ERROR_TIMEOUT);
        AdLogger.i(null, StringDecoder.decode(""));
        callback = null;
    }

    public static String setOaid(OpenIdLoader loader, String value) {
        loader.oaid = value;
        return value;
    }

    /**
     * An id is invalid when TextUtils.isEmpty is true (null or length 0) or when it equals any of
     * three fixed strings.
     */
    private boolean isInvalidId(String id) {
        return TextUtils.isEmpty(id) || StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id)
                || StringDecoder.decode("").equals(id);
    }

    public static String setHmsOaid(OpenIdLoader loader, String value) {
        loader.hmsOaid = value;
        return value;
    }

    public void loadOpenId(Context context, String appId) {

        // 超时后以 ERROR_TIMEOUT 通知回调
        handler = new Handler(Looper.getMainLooper());
        // The timer runs on the main looper whatever thread calls loadOpenId.
        handler.postDelayed(timeoutTask = this::onTimeout, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
        ThreadUtil.runDelayed(new Runnable() {
            @Override
            public void run() {

                setOaid(OpenIdLoader.this, StringDecoder.decode(""));
                setHmsOaid(OpenIdLoader.this, StringDecoder.decode(""));
                // hmsSupported is set before getOpenAnmsID is called, so notifyCallback knows
                // whether to wait for the HMS id.
                if (DeviceInfo3.isHmsSupported()) {
                    setHmsSupported(OpenIdLoader.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String ids) {
                            setHmsOaid(OpenIdLoader.this, ids);
                            notifyCallbackOf(OpenIdLoader.this);
                        }
                    });
                } else {
                    setHmsSupported(OpenIdLoader.this, false);
                }

                // The ordinary id is requested on both branches.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String ids) {
                        setOaid(OpenIdLoader.this, ids);
                        notifyCallbackOf(OpenIdLoader.this);
                    }
                });
            }
        }, DELAY_MS);
    }

    /**
     * Receives exactly one of onSuccess or onError for each loadOpenId.
     */
    public interface OpenIdCallback {
        /** 获取oaid成功
         * @param oaid oaid
         */
        void onSuccess(@NonNull String oaid);

        /**
         * @param errorCode {@link OpenIdLoader#RESULT_NONE} 或 {@link OpenIdLoader#ERROR_TIMEOUT}
         */
        void onError(int errorCode);
    }

}
