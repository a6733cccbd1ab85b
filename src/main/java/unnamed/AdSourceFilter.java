/*
 * Classifies an ad loader by matching two string keys from its load manager against two static
 * keyword sets, and returns one of two fixed result strings or null. resolveAdSource is the only
 * public entry point. It reads the primary key, then the secondary key. For each non-empty key it
 * calls matchesSecondaryKeyword, which scans primaryKeywords, and then matchesPrimaryKeyword,
 * which scans secondaryKeywords. The first hit decides the result, so a hit in primaryKeywords
 * outranks one in secondaryKeywords, and any hit on the primary key outranks the secondary key.
 * Both sets are shared by all callers and stay null until the first lookup calls initKeywords,
 * which fills both at once.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Every member is static and there is no instance state, so callers reach this class only through
 * resolveAdSource.
 */
public class AdSourceFilter {
    /**
     * Returned by resolveAdSource when a key contains an entry of primaryKeywords; it is decoded
     * once, when the class is initialized.
     */
    private static final String primaryResult = StringDecoder.decode("");
    /**
     * Returned when a key contains no entry of primaryKeywords but does contain an entry of
     * secondaryKeywords.
     */
    private static final String secondaryResult = StringDecoder.decode("");

    /**
     * Holds the two entries that initKeywords adds first. It stays null until then, and that null
     * is what matchesPrimaryKeyword checks to decide whether to build the sets. Only
     * matchesPrimaryKeyword scans it.
     */
    private static CopyOnWriteArraySet<String> secondaryKeywords; // 关键词集合
    /**
     * Filled by initKeywords with 270 add calls, and only matchesSecondaryKeyword scans it.
     */
    private static CopyOnWriteArraySet<String> primaryKeywords;


    /**
     * Returns true when adSource contains any entry of secondaryKeywords as a substring. The loop
     * stops at the first hit, so the set's insertion order changes only how many entries are
     * checked, not the boolean result.
     */
    private static boolean matchesPrimaryKeyword(String adSource) {
        long start = System.currentTimeMillis();
        // Null and empty input both return false before either set is touched, so an empty key
        // never triggers initialization.
        if (TextUtils.isEmpty(adSource)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259554241L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // Lazy initialization: the first call from either matcher builds both sets. Each run of
        // initKeywords allocates new sets, so a later run replaces the earlier contents instead of
        // adding to them.
        if (secondaryKeywords == null) {
            initKeywords();
        }
        // Checked again after initKeywords, which assigns both fields whenever it returns
        // normally. If initKeywords throws instead, the exception leaves this method, and
        // resolveAdSource catches it and moves on.
        if (secondaryKeywords != null) {
            // The for-each reads the field once and iterates a snapshot of the
            // CopyOnWriteArraySet, so a concurrent add, or initKeywords replacing the field, does
            // not disturb a loop already running.
            for (String keyword : secondaryKeywords) {
                // String.contains is a case-sensitive substring test. With a hypothetical entry
                // "ab", the keys "ab", "xaby" and "cab" all match, while "AB" does not.
                if (adSource.contains(keyword)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1741259554241L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554241L) {
            System.out.println(elapsed + "");
        }
        // Reached when no entry occurs anywhere in adSource.
        return false;
    }

    /**
     * Works like matchesPrimaryKeyword but scans primaryKeywords. resolveAdSource calls this one
     * first for each key, so a hit here settles the result before secondaryKeywords is consulted.
     */
    private static boolean matchesSecondaryKeyword(String adSource) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(adSource)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1741259554241L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        // This checks primaryKeywords, the field initKeywords assigns second. When it is null,
        // initKeywords rebuilds both sets, so the other matcher sees the fresh sets too.
        if (primaryKeywords == null) {
            initKeywords();
        }
        if (primaryKeywords != null) {
            // Uses the same substring test as the other matcher. A miss costs one contains call
            // per entry, for up to 270 entries.
            for (String keyword : primaryKeywords) {
                if (adSource.contains(keyword)) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1741259554241L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554241L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    // Checks the primary key first, then the secondary key, against both keyword sets.
    public static String resolveAdSource(AdLoader adLoader) {
        // The result is primaryResult, secondaryResult or null. Anything thrown by the matchers is
        // caught inside this method, because each key's two lookups sit in their own try block.
        long start = System.currentTimeMillis();
        // A null loader, or one whose load manager is null, skips both keys and goes straight to
        // the null return at the end.
        if (adLoader != null && adLoader.getLoadManager() != null) {
            // A hit on the primary key returns at once. The secondary key is read only when the
            // primary key is empty, matches neither set, or its lookup throws.
            String primaryKey = adLoader.getLoadManager().getPrimaryKey();
            // The raw key is logged before the empty check, so null and empty keys are logged as
            // well.
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + primaryKey);
            if (!TextUtils.isEmpty(primaryKey)) {
                // Any Throwable from a matcher is swallowed here, including one raised while
                // initKeywords builds the sets, and the method goes on to the secondary key
                // instead of failing.
                try {
                    // Order matters here: a key found in primaryKeywords yields primaryResult even
                    // if it would also match secondaryKeywords.
                    if (AdSourceFilter.matchesSecondaryKeyword(primaryKey)) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554241L) {
                            System.out.println(elapsed + "");
                        }
                        return primaryResult;
                    }
                    // Reached only after a miss in primaryKeywords; a hit in secondaryKeywords
                    // then yields secondaryResult.
                    if (AdSourceFilter.matchesPrimaryKeyword(primaryKey)) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554241L) {
                            System.out.println(elapsed + "");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable e) {
                }
            }
            // Fallback step: the secondary key is classified the same way, checking the two sets
            // in the same order.
            String secondaryKey = adLoader.getLoadManager().getSecondaryKey();
            // Like the primary key, this is logged before its empty check.
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + secondaryKey);
            // Example: if the primary key is empty and the secondary key contains an entry of
            // primaryKeywords, the result is primaryResult. If neither key contains any entry,
            // both blocks fall through and null is returned.
            if (!TextUtils.isEmpty(secondaryKey)) {
                try {
                    // A hit in primaryKeywords returns primaryResult, the same value a primary-key
                    // hit in that set gives, so callers cannot tell which key matched.
                    if (AdSourceFilter.matchesSecondaryKeyword(secondaryKey)) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554241L) {
                            System.out.println(elapsed + "");
                        }
                        return primaryResult;
                    }
                    // Only a miss in primaryKeywords lets a secondaryKeywords hit on this key
                    // produce secondaryResult.
                    if (AdSourceFilter.matchesPrimaryKeyword(secondaryKey)) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1741259554241L) {
                            System.out.println(elapsed + "");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable e) {
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554241L) {
            System.out.println(elapsed + "");
        }
        // Null means no classification: no loader or load manager, both keys empty, no keyword hit
        // on either key, or every lookup that ran threw.
        return null;
    }


    /**
     * Builds both keyword sets from decoded strings: two add calls go to secondaryKeywords and 270
     * to primaryKeywords. Each call allocates fresh sets, so running it again replaces the
     * previous contents.
     */
    private static void initKeywords() {
        long start = System.currentTimeMillis();
        // secondaryKeywords is assigned first and primaryKeywords later, so once this method
        // returns normally both fields are non-null. That is why each matcher's single null check
        // is enough to cover both sets.
        secondaryKeywords = new CopyOnWriteArraySet<>();
        secondaryKeywords.add(StringDecoder.decode(""));
        secondaryKeywords.add(StringDecoder.decode(""));

        // CopyOnWriteArraySet.add ignores a value already present, so decodings that repeat
        // collapse into one entry and the size can be below 270. Each add also copies the backing
        // array, but that cost is paid only once per initialization.
        primaryKeywords = new CopyOnWriteArraySet<>();
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));
        // This is the last of the 270 add calls. After it, primaryKeywords is complete and
        // matchesSecondaryKeyword can scan it in full.
        primaryKeywords.add(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1741259554242L) {
            System.out.println(elapsed + "");
        }
    }
}
