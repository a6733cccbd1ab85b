package unnamed;

/** Strings the app looks up by key (such as its OSS folder): the extra settings the account config carries. */
public final class StringCache {
    private StringCache() {
    }

    public static String get(String key) {
        return ExtraConfigHolder.get(key);
    }
}
