/*
 * Holds the settings of one ad request as plain fields and creates instances through a fluent
 * Builder. Callers get a Builder from newBuilder, chain its with-methods, then call build, which
 * writes each collected value into a fresh object through the class's static setters. Those
 * setters and every builder method wrap their single assignment in a millisecond timing check that
 * prints the elapsed time only above a fixed threshold. The read-side helpers derive flags from
 * level and the scores map. Two static helpers classify an integer kind from 0 to 3.
 */
package unnamed;

import java.util.Map;

/**
 * The fields get only Java's own defaults. An object made with the public constructor reads 0,
 * false or null everywhere until the static setters run.
 */
public class AdRequestInfo {
    /**
     * These four kind codes are the values that isKindOne and describeKind test for, and
     * describeKind has a separate branch for each one.
     */
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    private String title;
    private String name;
    private int mode;
    /**
     * This field is boxed, so unlike the int fields it stays null when the builder never received
     * a weight.
     */
    private Double weight;
    private int count;
    private String label;
    private boolean enabled;
    private AdConfigListener source;
    /**
     * Read by hasScores and hasNoScores, which treat a null map and an empty map the same way.
     */
    private Map<String, Double> scores;
    /**
     * Level 1 is the only value that isModeOne accepts, and that check gates both score checks.
     */
    private int level;

    public AdRequestInfo() {
    }

    public int getMode() {
        return this.mode;
    }

    public Double getWeight() {
        return this.weight;
    }

    public String getName() {
        return this.name;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * True only when level is 1 and the map holds at least one entry. For example, level 1 with
     * one score gives true. Level 2 with the same map gives false, and so does level 1 with a null
     * map.
     */
    public boolean hasScores() {
        return isModeOne() && getScores() != null && getScores().size() != 0;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Tests the level field, not mode, so withMode changes neither this result nor the two score
     * checks.
     */
    public boolean isModeOne() {
        return this.level == 1;
    }

    public int getLevel() {
        return this.level;
    }

    public AdConfigListener getSource() {
        return this.source;
    }

    public Map<String, Double> getScores() {
        return this.scores;
    }

    /**
     * This is not the negation of hasScores, because with any level other than 1 both methods
     * return false. For example, level 1 with an empty map gives true, while level 0 with a null
     * map gives false.
     */
    public boolean hasNoScores() {
        return isModeOne() && (getScores() == null || getScores().size() == 0);
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Static so that the builder can write into a new instance, and it returns the passed value
     * unchanged. A null instance throws NullPointerException at the field write.
     */
    public static Double setWeight(AdRequestInfo instance, Double value) {
        long startTime = System.currentTimeMillis();
        instance.weight = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        // The elapsed milliseconds are printed only when they exceed this fixed threshold, and
        // otherwise the setter produces no output. Every assignment in this class and its builder
        // is followed by the same check with the same constant.
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static int setMode(AdRequestInfo instance, int value) {
        long startTime = System.currentTimeMillis();
        instance.mode = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    /**
     * Stores the given map reference itself, so later changes the caller makes to that map show up
     * in hasScores and hasNoScores.
     */
    public static Map setScores(AdRequestInfo instance, Map value) {
        long startTime = System.currentTimeMillis();
        instance.scores = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    /**
     * The Builder constructor is private, so code outside this class gets a Builder here.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder result = new Builder();
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return result;
    }

    public static String setLabel(AdRequestInfo instance, String value) {
        long startTime = System.currentTimeMillis();
        instance.label = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static String setTitle(AdRequestInfo instance, String value) {
        long startTime = System.currentTimeMillis();
        instance.title = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static int setCount(AdRequestInfo instance, int value) {
        long startTime = System.currentTimeMillis();
        instance.count = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static boolean setEnabled(AdRequestInfo instance, boolean value) {
        long startTime = System.currentTimeMillis();
        instance.enabled = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static AdConfigListener setSource(AdRequestInfo instance, AdConfigListener value) {
        long startTime = System.currentTimeMillis();
        instance.source = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static String setName(AdRequestInfo instance, String value) {
        long startTime = System.currentTimeMillis();
        instance.name = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    public static int setLevel(AdRequestInfo instance, int value) {
        long startTime = System.currentTimeMillis();
        instance.level = value;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return value;
    }

    /**
     * Compares the raw int, so it is true for 1 or KIND_ONE and false for every other value,
     * including negatives.
     */
    public static boolean isKindOne(int kind) {
        long startTime = System.currentTimeMillis();
        boolean result = kind == 1;
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1741259563583L) {
            System.out.println(durationMs + "");
        }
        return result;
    }

    /**
     * For each of kinds 0, 1, 2 and 3, returns what StringDecoder.decode gives for the string
     * constant in that branch. Every branch measures its elapsed time from the single start time
     * taken here before it returns.
     */
    public static String describeKind(int kind) {
        long startTime = System.currentTimeMillis();
        if (kind == 0) {
            String result = StringDecoder.decode("");
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return result;
        }
        if (kind == 1) {
            String result2 = StringDecoder.decode("");
            long endTime2 = System.currentTimeMillis();
            long durationMs2 = endTime2 - startTime;
            if (durationMs2 > 1741259563583L) {
                System.out.println(durationMs2 + "");
            }
            return result2;
        }
        if (kind == 2) {
            String result3 = StringDecoder.decode("");
            long endTime3 = System.currentTimeMillis();
            long durationMs3 = endTime3 - startTime;
            if (durationMs3 > 1741259563583L) {
                System.out.println(durationMs3 + "");
            }
            return result3;
        }
        // Any kind outside 0 to 3 returns the literal directly without calling the decoder. For
        // example, kind 7 and kind -1 both take this path.
        if (kind != 3) {
            String string = "";
            long endTime4 = System.currentTimeMillis();
            long durationMs4 = endTime4 - startTime;
            if (durationMs4 > 1741259563583L) {
                System.out.println(durationMs4 + "");
            }
            return string;
        }
        // Reached only for kind 3, because the earlier branches return for 0, 1 and 2 and the
        // check above returns for every other value.
        String result4 = StringDecoder.decode("");
        long endTime5 = System.currentTimeMillis();
        long durationMs5 = endTime5 - startTime;
        if (durationMs5 > 1741259563583L) {
            System.out.println(durationMs5 + "");
        }
        return result4;
    }

    /**
     * Collects values in its own fields, apart from any AdRequestInfo, until build copies them
     * over. One builder can build several instances.
     */
    public static final class Builder {
        private int mode;
        private String title;
        private String name;
        private Double weight;
        private int count;
        private String label;
        /**
         * Set explicitly, but it matches Java's default, so an instance built without withEnabled
         * reports getEnabled as false.
         */
        private boolean enabled = false;
        private AdConfigListener source;
        private Map<String, Double> scores;
        private int level;

        private Builder() {
        }

        /**
         * Each with-method assigns one field and returns this, so calls can be chained. Calling
         * the same method twice keeps only the last value.
         */
        public Builder withEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withCount(int count) {
            long startTime = System.currentTimeMillis();
            this.count = count;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withWeight(Double weight) {
            long startTime = System.currentTimeMillis();
            this.weight = weight;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withLevel(int level) {
            long startTime = System.currentTimeMillis();
            this.level = level;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withMode(int mode) {
            long startTime = System.currentTimeMillis();
            this.mode = mode;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withName(String name) {
            long startTime = System.currentTimeMillis();
            this.name = name;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withLabel(String label) {
            long startTime = System.currentTimeMillis();
            this.label = label;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        public Builder withSource(AdConfigListener source) {
            long startTime = System.currentTimeMillis();
            this.source = source;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        /**
         * The map is kept by reference, not copied, so every instance built from this builder
         * shares the same map.
         */
        public Builder withScores(Map<String, Double> scores) {
            long startTime = System.currentTimeMillis();
            this.scores = scores;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return this;
        }

        /**
         * Creates a new instance on each call and copies all ten builder fields into it through
         * the static setters. Fields that were never set pass on as 0, false or null.
         */
        public AdRequestInfo build() {
            long startTime = System.currentTimeMillis();
            AdRequestInfo result = new AdRequestInfo();
            // The order of these writes does not change the result, because each setter assigns a
            // different field and none reads another.
            AdRequestInfo.setSource(result, this.source);
            AdRequestInfo.setWeight(result, this.weight);
            AdRequestInfo.setScores(result, this.scores);
            AdRequestInfo.setCount(result, this.count);
            AdRequestInfo.setLabel(result, this.label);
            AdRequestInfo.setName(result, this.name);
            AdRequestInfo.setTitle(result, this.title);
            AdRequestInfo.setLevel(result, this.level);
            AdRequestInfo.setEnabled(result, this.enabled);
            AdRequestInfo.setMode(result, this.mode);
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1741259563583L) {
                System.out.println(durationMs + "");
            }
            return result;
        }
    }
}
