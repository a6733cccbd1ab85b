/*
 * Returns an ad channel for a loader by comparing the loader's source id with decoded constants in
 * a fixed order. Each slot's channel is created by its strategy the first time that slot is
 * chosen, then cached in a field of this selector. Each strategy builds a BasicAdSource and sets
 * its priority from the matching field of the loaded config entry, or 1 when no config or entry
 * exists. The selection and strategy methods time themselves and print the elapsed milliseconds
 * only when they exceed a fixed constant.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {
    /**
     * Each cache stays null until its slot is first chosen; every later call that picks that slot
     * returns the same instance.
     */
    private AdChannel cachedFirstSource;
    private AdChannel cachedSecondSource;
    private AdChannel cachedThirdSource;
    private AdChannel cachedFourthSource;
    private AdChannel cachedFifthSource;

    /**
     * Branches are tried as fifth, fourth, second, third, and the first match wins; an id matching
     * none falls through to the first slot. A null id matches no branch, since equals is called on
     * the decoded string.
     */
    public AdChannel selectSource(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String sourceID = loader.getSource().getSourceId();

        if (StringDecoder.decode("").equals(sourceID)) {
            if (cachedFifthSource == null) {
                cachedFifthSource = new FifthSlotStrategy().createSource(sourceID);
            }
            final AdChannel result = cachedFifthSource;
            long elapsed = System.currentTimeMillis() - startTime;
            // Printing happens only when elapsed time exceeds this constant; otherwise the timing
            // has no visible effect.
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (StringDecoder.decode("").equals(sourceID)) {
            if (cachedFourthSource == null) {
                cachedFourthSource = new FourthSlotStrategy().createSource(sourceID);
            }
            final AdChannel result = cachedFourthSource;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (StringDecoder.decode("").equals(sourceID)) {
            if (cachedSecondSource == null) {
                cachedSecondSource = new SecondSlotStrategy().createSource(sourceID);
            }
            final AdChannel result = cachedSecondSource;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (StringDecoder.decode("").equals(sourceID)) {
            if (cachedThirdSource == null) {
                cachedThirdSource = new ThirdSlotStrategy().createSource(sourceID);
            }
            final AdChannel result = cachedThirdSource;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (cachedFirstSource == null) {
            // Unlike the other branches, the fallback passes a decoded constant rather than the
            // loader's id, so the cached first channel carries that id whatever id arrived.
            cachedFirstSource = new FirstSlotStrategy().createSource(StringDecoder.decode(""));
        }
        final AdChannel result = cachedFirstSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259563863L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * createSource does the building and logging, so a subclass supplies only getPriority, which
     * this class calls without declaring and so takes from SourceStrategy.
     */
    public abstract static class AbstractAdStrategy implements SourceStrategy {
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * Nested slot strategies can still extend this class, because members are accessible
         * throughout the enclosing class; code outside AdSourceSelector cannot.
         */
        private AbstractAdStrategy() {}

        /**
         * The channel gets the subclass's priority before it is logged and returned, so the log
         * shows the priority actually set.
         */
        @Override
        public AdChannel createSource(String sourceID) {
            long startTime = System.currentTimeMillis();
            AdChannel source = new BasicAdSource(sourceID);
            int priority = getPriority(sourceID);
            source.setPriority(priority);
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + sourceID + StringDecoder.decode("") + priority);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563862L) {
                System.out.println(elapsed + "");
            }
            return source;
        }

        /**
         * Returns null when either the loaded config or its entry is null; the priority lookups
         * treat null as a reason to keep 1.
         */
        public AdConfig2.AdConfigEntry getConfigEntry() {
            long startTime = System.currentTimeMillis();
            AdConfig2 config = AdConfigCache.loadAdConfig();
            if (config != null) {
                AdConfig2.AdConfigEntry entry = config.entry;
                if (entry != null) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1741259563862L) {
                        System.out.println(elapsed + "");
                    }
                    return entry;
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563862L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
    }

    public static final class FirstSlotStrategy extends AbstractAdStrategy {
        private FirstSlotStrategy() {}

        /**
         * Keeps DEFAULT_PRIORITY (1) unless an entry exists, then uses firstPriority;
         * getConfigEntry runs twice, once to check and once to read, so AdConfigCache.loadAdConfig
         * is called twice.
         */
        @Override
        public int getPriority(String sourceID) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;

            if (getConfigEntry() != null) {
                priority = getConfigEntry().firstPriority;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563862L) {
                System.out.println(elapsed + "");
            }
            return priority;
        }
    }

    public static final class SecondSlotStrategy extends AbstractAdStrategy {
        private SecondSlotStrategy() {}

        @Override
        public int getPriority(String sourceID) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;

            if (getConfigEntry() != null) {
                // Same lookup as the first slot, reading secondPriority instead.
                priority = getConfigEntry().secondPriority;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return priority;
        }
    }

    public static final class ThirdSlotStrategy extends AbstractAdStrategy {
        private ThirdSlotStrategy() {}

        @Override
        public int getPriority(String sourceID) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;

            if (getConfigEntry() != null) {
                priority = getConfigEntry().thirdPriority;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563861L) {
                System.out.println(elapsed + "");
            }
            return priority;
        }
    }

    public static final class FourthSlotStrategy extends AbstractAdStrategy {
        private FourthSlotStrategy() {}

        @Override
        public int getPriority(String sourceID) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;

            if (getConfigEntry() != null) {
                priority = getConfigEntry().fourthPriority;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563863L) {
                System.out.println(elapsed + "");
            }
            return priority;
        }
    }

    public static final class FifthSlotStrategy extends AbstractAdStrategy {
        private FifthSlotStrategy() {}

        @Override
        public int getPriority(String sourceID) {
            long startTime = System.currentTimeMillis();
            int priority = DEFAULT_PRIORITY;

            if (getConfigEntry() != null) {
                priority = getConfigEntry().fifthPriority;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1741259563862L) {
                System.out.println(elapsed + "");
            }
            return priority;
        }
    }
}
