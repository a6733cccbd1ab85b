package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Where a chain of waterfalls stands: its first and last loaders, the loader the next tier starts from (offset),
 * the best loader found and a pooled one.
 */
public class LoaderCursor {
    public AdLoader cursorHead;
    public AdLoader cursorTail;
    public AdLoader offset;
    public AdLoader bestLoader;
    public AdLoader cacheLoader;
}
