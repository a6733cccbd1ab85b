/*
 * Extends the ExoPlayer cache listener with a release callback and an evictability query.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;

public interface CacheListener extends Cache.Listener {
    void onCacheEntryChanged(Cache cache, String key, long position, long length);

    void onCacheReleased();

    boolean isEvictable();
}
