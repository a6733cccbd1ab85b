/*
 * Holds an int priority and a string label. toString joins them with decoded text and closes with
 * a quote and a brace. Each method times itself by subtracting two System.currentTimeMillis
 * samples. It prints the difference only when that exceeds a fixed threshold.
 */
package unnamed;

public class TaskInfo {
    private int priority;
    private String label;

    /**
     * Leaves priority at 0 and label null.
     */
    public TaskInfo() {
    }

    public TaskInfo(int priority, String label) {
        this.priority = priority;
        this.label = label;
    }

    @Override
    public String toString() {
        long timeBefore = System.currentTimeMillis();
        // Built as decoded prefix + priority + decoded separator + label + '\'' + '}', so a null
        // label appears as "null".
        String ret = StringDecoder.decode("") + priority + StringDecoder.decode("") + label + '\'' +
                '}';
        long costTime = System.currentTimeMillis() - timeBefore;
        // Prints only when elapsed exceeds 19 + 1741259563901 = 1741259563920 ms.
        if (costTime > Long.parseLong("19", 10) + 1741259563901L) System.out.println(costTime + "");
        return ret;
    }

    public void setPriority(int priority) {
        long timeBefore = System.currentTimeMillis();
        this.priority = priority;
        long costTime = System.currentTimeMillis() - timeBefore;
        // 20 + 1741259563900 also gives 1741259563920, the same threshold as the other form.
        if (costTime > Long.parseLong("20", 10) + 1741259563900L) System.out.println(costTime + "");
    }

    public void setLabel(String label) {
        long timeBefore = System.currentTimeMillis();
        this.label = label;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("19", 10) + 1741259563901L) System.out.println(costTime + "");
    }

    public int getPriority() {
        long timeBefore = System.currentTimeMillis();
        int ret = priority;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("20", 10) + 1741259563900L) System.out.println(costTime + "");
        return ret;
    }

    public String getLabel() {
        long timeBefore = System.currentTimeMillis();
        String ret = label;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("20", 10) + 1741259563900L) System.out.println(costTime + "");
        return ret;
    }
}
