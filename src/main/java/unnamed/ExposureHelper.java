package unnamed;

import android.view.View;

/** Ties an ad view's end to its container: when the container leaves the page, the ad is released (once). */
public final class ExposureHelper {
    private ExposureHelper() {
    }

    public static void register(View container, View adView, Runnable onRemoved) {
        if (container == null) return;
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                onRemoved.run();
            }
        });
    }
}
