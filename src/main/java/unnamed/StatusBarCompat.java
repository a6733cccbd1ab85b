package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Status bar colour for windows with a translucent status bar (Android 4.4): a view of the bar's height in the
 * bar's colour on top of the page; the light bar flag asks for dark icons where the system has it.
 */
public class StatusBarCompat {
    private final Activity activity;
    private View barView;

    public StatusBarCompat(Activity activity) {
        this.activity = activity;
    }

    public void setLightStatusBar(boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setStatusBarColor(int color) {
        if (barView == null) {
            barView = new View(activity);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(barView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(activity.getResources())));
        }
        barView.setBackgroundColor(color);
    }
}
