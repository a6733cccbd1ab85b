/*
 * Shared by the ad SDK stand-ins (GDT, CSJ/Pangle, Kuaishou, Baidu): the plain placeholder an ad shows in place of
 * a served creative (a coloured frame with a text saying it is an ad), and the main-looper posting of the callbacks.
 */
package standin.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;

public class AdFrame extends FrameLayout {
    /** How long a full-screen or splash placeholder stays before it is dismissed. */
    public static final long SHOW_MS = 2000;

    private Runnable onShown;

    public AdFrame(Context context, String label) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 178));
        TextView text = new TextView(context);
        text.setText(label + " ad (stand-in)");
        text.setGravity(Gravity.CENTER);
        text.setPadding(24, 24, 24, 24);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Runs once, posted, when the frame is first attached to a window. */
    public AdFrame whenShown(Runnable r) {
        onShown = r;
        return this;
    }

    public AdFrame whenClicked(Runnable r) {
        setOnClickListener(v -> r.run());
        return this;
    }

    /** Adds a close mark (top end); a tap on it takes the frame away, then runs onClosed. */
    public AdFrame whenClosed(Runnable onClosed) {
        TextView close = new TextView(getContext());
        close.setText("\u00d7");
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> {
            removeFromParent();
            onClosed.run();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Runnable shown = onShown;
        onShown = null;
        if (shown != null) {
            main().post(shown);
        }
    }

    /** Posts a callback on the main looper, as the SDKs answer. */
    public static void later(Runnable r) {
        main().post(r);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** Takes the frame away from its parent after SHOW_MS, then runs onDismissed. */
    public void dismissLater(Runnable onDismissed) {
        main().postDelayed(() -> {
            removeFromParent();
            onDismissed.run();
        }, SHOW_MS);
    }

    private void removeFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Puts the frame over the parent (sized to it) and dismisses it later. */
    public static void showFor(ViewGroup parent, AdFrame frame, Runnable onDismissed) {
        parent.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.dismissLater(onDismissed);
    }

    /** Full screen: over the activity's content. */
    public static void showFullScreen(Activity activity, AdFrame frame, Runnable onDismissed) {
        showFor(activity.findViewById(android.R.id.content), frame, onDismissed);
    }

    /** The activity behind the context, else the top one (for ads created with an application context). */
    public static Activity activityOf(Context context) {
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
        }
        return ActivityUtils.getTopActivity();
    }
}
