package unnamed;

/** A network the position config names but the app has no adapter for: its loaders fall back (FallbackLoader). */
public class PlatformPlaceholder extends AdConfig {
    private final String name;

    public PlatformPlaceholder(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
