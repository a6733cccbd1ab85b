/*
 * Holds eleven media attributes, ten strings and an int count, behind plain getters and setters
 * with no validation or derived values. The class is abstract, so it is only used through
 * subclasses. Every accessor wraps its single read or write in the same timing pattern. It samples
 * System.currentTimeMillis before and after and subtracts. It prints the difference with an "ms)"
 * suffix only when the difference exceeds a threshold built from Long.parseLong plus a long
 * constant.
 */
package unnamed;

public abstract class MediaInfo {
    /**
     * Every string field starts null and count starts at 0, and each changes only through its
     * setter.
     */
    private String title;
    private int count;
    private String author;
    private String url;
    private String path;
    private String token;
    private String region;
    private String subtitle;
    private String version;
    private String mimeType;
    private String status;

    /**
     * Stores the value as given, null included; the threshold here is 174 + 1741259563706 =
     * 1741259563880 ms.
     */
    public void setStatus(String status) {
        long timeBefore = System.currentTimeMillis();
        this.status = status;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    public void setMimeType(String mimeType) {
        long timeBefore = System.currentTimeMillis();
        this.mimeType = mimeType;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    public void setRegion(String region) {
        long timeBefore = System.currentTimeMillis();
        this.region = region;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * Uses the 175 variant, so the threshold is 1741259563881 ms, one above the 174 variant.
     */
    public void setPath(String path) {
        long timeBefore = System.currentTimeMillis();
        this.path = path;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    public void setSubtitle(String subtitle) {
        long timeBefore = System.currentTimeMillis();
        this.subtitle = subtitle;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * The field is copied into ret before the second clock sample, so the timing covers only the
     * read.
     */
    public String getTitle() {
        long timeBefore = System.currentTimeMillis();
        String ret = title;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public String getSubtitle() {
        long timeBefore = System.currentTimeMillis();
        String ret = subtitle;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public void setTitle(String title) {
        long timeBefore = System.currentTimeMillis();
        this.title = title;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    public String getAuthor() {
        long timeBefore = System.currentTimeMillis();
        String ret = author;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public void setToken(String token) {
        long timeBefore = System.currentTimeMillis();
        this.token = token;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * Returns 0 until setCount has been called.
     */
    public int getCount() {
        long timeBefore = System.currentTimeMillis();
        int ret = count;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    /**
     * Returns null until setToken stores a value.
     */
    public String getToken(){
        long timeBefore = System.currentTimeMillis();
        String ret = token;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public String getUrl() {
        long timeBefore = System.currentTimeMillis();
        String ret = url;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public String getMimeType() {
        long timeBefore = System.currentTimeMillis();
        String ret = mimeType;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    /**
     * Reads the same title field as getTitle, so both return whatever setTitle last stored.
     */
    public String getTitle2() {
        long timeBefore = System.currentTimeMillis();
        String ret = title;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public void setVersion(String version) {
        long timeBefore = System.currentTimeMillis();
        this.version = version;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    public String getRegion() {
        long timeBefore = System.currentTimeMillis();
        String ret = region;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public String getPath() {
        long timeBefore = System.currentTimeMillis();
        String ret = path;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }

    public void setUrl(String url) {
        long timeBefore = System.currentTimeMillis();
        this.url = url;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * Accepts any int, negative included; no range check is made.
     */
    public void setCount(int count) {
        long timeBefore = System.currentTimeMillis();
        this.count = count;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * Threshold here is 175 + 1741259563706 = 1741259563881 ms.
     */
    public void setAuthor(String author) {
        long timeBefore = System.currentTimeMillis();
        this.author = author;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("175", 10) + 1741259563706L) System.out.println(costTime + "ms)");
    }

    /**
     * Returns null until setStatus has stored a value.
     */
    public String getStatus() {
        long timeBefore = System.currentTimeMillis();
        String ret = status;
        long costTime = System.currentTimeMillis() - timeBefore;
        if (costTime > Long.parseLong("174", 10) + 1741259563706L) System.out.println(costTime + "ms)");
        return ret;
    }
}
