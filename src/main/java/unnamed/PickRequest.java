package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * What a position asks the ad pool for: the pool key, optionally narrowed to a tag / session (merri), the loader it
 * would show otherwise (pastLoader), whether a pooled ad must be taken even if it is not better (force), whether
 * only an exact match counts (strict) and whether the ask only looks (preload: the pool keeps the ad).
 */
public class PickRequest {
    private final String adKey;
    private final String tag;
    private final String merri;
    private final AdLoader pastLoader;
    private final boolean force;
    private final boolean strict;
    private final boolean preload;

    public PickRequest(String adKey, String tag, String merri, AdLoader pastLoader, boolean force, boolean strict, boolean preload) {
        this.adKey = adKey;
        this.tag = tag;
        this.merri = merri;
        this.pastLoader = pastLoader;
        this.force = force;
        this.strict = strict;
        this.preload = preload;
    }

    public String getAdKey() { return adKey; }
    public String getTag() { return tag; }
    public String getMerri() { return merri; }
    public AdLoader getPastLoader() { return pastLoader; }
    public boolean isForce() { return force; }
    public boolean isStrict() { return strict; }
    public boolean isPreload() { return preload; }
}
