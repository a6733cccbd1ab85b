package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The privacy switch of the SDK: whether the user has agreed to the privacy terms (set by initCore) and whether the
 * launch gate is on. Until the user agrees, device data is deferred and gated work waits.
 */
public final class ConfigSwitcher {
    public static final int STATUS_NOT_AGREED = 2;
    private static final ConfigSwitcher INSTANCE = new ConfigSwitcher();

    private volatile boolean agreed;
    private volatile boolean enabled;
    private final List<SwitchAction> pending = new ArrayList<>();
    private WeakReference<Activity> shown = new WeakReference<>(null);

    private ConfigSwitcher() {
    }

    public static ConfigSwitcher getInstance() {
        return INSTANCE;
    }

    /** @param agreed the user has agreed to the privacy terms; @param enabled the launch gate is on */
    public void init(boolean agreed, boolean enabled) {
        this.enabled = enabled;
        this.agreed = agreed;
        if (agreed) runPending();
    }

    private void runPending() {
        List<SwitchAction> actions;
        synchronized (pending) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (SwitchAction action : actions) action.run();
    }

    /** The launch gate: ready once the user has agreed (or the gate is off), else status 2. */
    public void show(Activity activity, SwitchListener listener) {
        shown = new WeakReference<>(activity);
        if (listener == null) return;
        if (agreed || !enabled) listener.onReady();
        else listener.onStatus(STATUS_NOT_AGREED);
    }

    /** Runs the action now when the user has agreed, else keeps it until then. */
    public boolean handle(SwitchAction action) {
        if (agreed) {
            action.run();
            return true;
        }
        synchronized (pending) {
            pending.add(action);
        }
        return false;
    }

    public void onActivityShown(Activity activity) {
        shown = new WeakReference<>(activity);
    }

    public void onActivityPaused(Activity activity) {
        if (shown.get() == activity) shown = new WeakReference<>(null);
    }

    public boolean isPrivacyAgreed() {
        return agreed;
    }

    public boolean isOn() {
        return agreed;
    }

    public boolean isSwitchOn() {
        return agreed;
    }

    /** Device data waits until the user agrees. */
    public boolean isDeferred() {
        return !agreed;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
