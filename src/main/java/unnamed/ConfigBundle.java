package unnamed;

import java.util.List;

/** The app list config: apps to look for first, apps to fall back to, and apps whose keys count. */
public class ConfigBundle {
    public List<String> preferredIds;
    public List<String> fallbackIds;
    public List<String> appKeys;
}
