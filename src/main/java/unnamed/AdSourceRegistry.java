/*
 * Each call makes a fresh ServiceLoader pass, so find rescans the modules every time. find returns
 * the first module whose name matches ignoring case, or null if none matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/** The network SDK modules the app ships, found through ServiceLoader (META-INF/services/unnamed.AdItem). */
public final class AdSourceRegistry {
    private AdSourceRegistry() {
    }

    public static List<AdItem> getAll() {
        List<AdItem> items = new ArrayList<>();
        for (AdItem item : ServiceLoader.load(AdItem.class)) items.add(item);
        return items;
    }

    public static AdItem find(String name) {
        for (AdItem item : getAll()) if (item.getName().equalsIgnoreCase(name)) return item;
        return null;
    }
}
