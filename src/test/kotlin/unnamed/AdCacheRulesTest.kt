package unnamed

import android.app.Activity
import android.app.Application
import com.tencent.mmkv.MMKV
import com.yao.guang.adcore.ad.data.PositionConfigBean
import com.yao.guang.adcore.ad.loader.AdLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pools of loaded ads: trimming a pool drops the ads that can't be shown and keeps the others, and the age
 * filter of the cached-ad requests keeps an ad only while it is younger than the configured maximum age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdCacheRulesTest {

    /** A source whose ad arrives as soon as it loads. */
    class PooledLoader(adId: String, price: Double) : AdLoader(RuntimeEnvironment.getApplication(),
        object : AdConfig() { override fun getName() = "POOLNET" },
        PositionConfigBean.PositionConfigItem().apply {
            this.adId = adId; adName = adId; adPlatform = "POOLNET"; adType = 3; thirdEcpm = price; priorityS = 1
        }, null, AdState(), "P9") {
        override fun loadAd() = loadSucceed()
        override fun showAd(activity: Activity?) {}
    }

    private fun loaded(adId: String, price: Double) = PooledLoader(adId, price).apply { setCached(); load() }

    @After
    fun tearDown() {
        // the saved ad config is kept in memory for the whole run: later tests start without it
        AdConfigCache::class.java.getDeclaredField("cachedAdConfig").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun trimmingDropsABlockedAdAndKeepsTheValidOnesAfterIt() {
        val cache = AdLoaderCache()
        val blocked = loaded("dear", 30.0)
        cache.addLoader("P9", blocked)
        cache.addLoader("P9", loaded("cheap", 10.0))
        blocked.addFlag(8)      // its network was seen blocked
        assertEquals(listOf("cheap"), cache.getLoaderSet("P9", true).map { it.loader.adId })
    }

    @Test
    fun theAgeFilterKeepsAFreshAdAndDropsOneOlderThanTheMaximumAge() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AdConfigCache.saveAdConfig(AdConfig2().apply {
            positions.add(AdConfig2.AdPosition())
            switchConfig = AdConfig2.AdSwitchConfig().apply { maxAgeMinutes = 10 }
        })
        val filter = AdLoaderCache2.MaxAgeFilter(null)
        val old = AdChecker.of(loaded("old", 10.0))
        // pooled 11 minutes ago: past the 10-minute maximum age, short of the 45-minute expiry
        AdChecker::class.java.getDeclaredField("time").apply { isAccessible = true }
            .setLong(old, System.currentTimeMillis() - 11 * 60_000L)
        assertTrue(filter.accept(AdChecker.of(loaded("fresh", 10.0))))
        assertFalse(filter.accept(old))
    }

    /** The first entry stored on a new day trims the entries older than a day. */
    @Test
    fun theFirstEntryOfADayTrimsTheOlderEntries() {
        ExpirationChecker::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }.setLong(null, 0L)
        @Suppress("UNCHECKED_CAST")
        val entries = CacheStore::class.java.getDeclaredField("entries").apply { isAccessible = true }
            .get(CacheStore.getInstance()) as MutableMap<String, Long>
        entries["old|x"] = 0L
        ExpirationChecker.storeEntry("P9", "new", "s")
        idleUntil { !ExpirationChecker.isStored("old", "x") }
        assertFalse(ExpirationChecker.isStored("old", "x"))
        assertTrue(ExpirationChecker.isStored("P9", "new"))
    }
}
