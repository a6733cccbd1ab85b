package unnamed;

/** Switches the host app may flip at run time for the SDK's records (off unless set). */
public final class RuntimeFlags {
    private static volatile boolean enabled;

    private RuntimeFlags() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
