package unnamed;

/** Whether the SDK has its user on this device (the user module sets it once the user's info came or failed). */
public final class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();
    private volatile boolean foreground;

    private DeviceState() {
    }

    public static DeviceState getInstance() {
        return INSTANCE;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
