package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Position ids and position types already asked for in this process (the first request of each is flagged). */
public final class SyncSets {
    private static final Set<Integer> INTS = Collections.synchronizedSet(new HashSet<>());
    private static final Set<String> STRINGS = Collections.synchronizedSet(new HashSet<>());

    private SyncSets() {
    }

    public static boolean containsInt(int value) { return INTS.contains(value); }
    public static void addInt(int value) { INTS.add(value); }
    public static boolean containsString(String value) { return STRINGS.contains(value); }
    public static void addString(String value) { STRINGS.add(value); }
}
