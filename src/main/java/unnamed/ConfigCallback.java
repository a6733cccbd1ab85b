package unnamed;

/** Gets the user's status once it is known. */
public interface ConfigCallback {
    void onResult(SettingsConfig settings);
}
