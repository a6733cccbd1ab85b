package unnamed;

/** The SDK's small callbacks of the app's services. */
public final class AdStyle {
    private AdStyle() {
    }

    /** Tells whether something was saved. */
    public interface BoolCallback {
        void onSaved(boolean saved);
    }
}
