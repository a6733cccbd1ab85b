package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Helpers for the ad views the SDK shows. */
public final class AdViewUtil {
    private AdViewUtil() {
    }

    /** Takes the view out of the layout it is in (a network's view is added again elsewhere). */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** Shows a style's optional view (e.g. its marquee border) once the style is visible to the user. */
    public static void applyUserVisible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }
}
