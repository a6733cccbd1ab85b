package unnamed;

/** Posted on the app's EventBus when the SDK's global ad config was applied. */
public class ConfigEvent {
    public final AdConfig2 config;

    public ConfigEvent(AdConfig2 config) {
        this.config = config;
    }
}
