package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * CSJ's splash "click eye": after its splash ad, the ad's view stays on the page as a small window in the bottom
 * corner (when the network says it is ready for it), until it is dismissed.
 */
public final class ClickEyeManager {
    /** Whether the small window could be made. */
    public interface ClickEyeCallback {
        void onReady();

        void onError(int code);
    }

    private static final ClickEyeManager INSTANCE = new ClickEyeManager();
    private View splashView;
    private ViewGroup decorView;
    private boolean ready;

    private ClickEyeManager() {
    }

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    /** The splash ad being shown and the page it is on. */
    public void show(CSJSplashAd ad, View splashView, View decorView) {
        this.splashView = splashView;
        this.decorView = (ViewGroup) decorView;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isShowing() {
        return splashView != null && decorView != null && splashView.getParent() == decorView;
    }

    /** Moves the splash view out of its container into the small window. */
    public void prepare(View splashView, ViewGroup container, ClickEyeCallback callback) {
        if (!ready || decorView == null) {
            callback.onError(-1);
            return;
        }
        AdViewUtil.removeFromParent(splashView);
        decorView.addView(splashView, new FrameLayout.LayoutParams(decorView.getWidth() / 3, decorView.getHeight() / 5,
                Gravity.END | Gravity.BOTTOM));
        this.splashView = splashView;
        callback.onReady();
    }

    public void dismiss() {
        AdViewUtil.removeFromParent(splashView);
        splashView = null;
        ready = false;
    }
}
