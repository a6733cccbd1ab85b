/*
 * Keeps per-period ad counts in three cached stat objects from AdConfigCache: per-position counts
 * keyed by string, per-ad-type counts keyed by integer, and per-source counts. Each private getter
 * loads its object on first use. Once TimeUtil.isWithinPeriod rejects the object's creation time,
 * the getter stamps a new time and replaces the period maps with empty ones. Writers read a count,
 * store it plus one, log it and save the object through AdConfigCache, while readers return 0 for
 * absent keys. One shared instance is reached through Holder, and most methods print their elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadCounter2 {

    /**
     * 用于存储当日广告各个广告位展示次数
     */
    private AdConfigCache.TypeShowCount dailyStats;
    /**
     * 各商业来源缓存
     */
    private AdConfigCache.DailySourceShowCount groupStats;
    /**
     * Per-position counts; incrementKeyCount saves this object after changing its map, relying on
     * getKeyCounts having loaded it first.
     */
    private AdConfigCache.PositionShowCount keyStats = null;

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private AdLoadCounter2() {
    }

    /**
     * Delegates to Holder, whose class initializer creates the instance on first use.
     */
    public static AdLoadCounter2 getInstance() {
        long startTime = System.currentTimeMillis();

        AdLoadCounter2 result = Holder.getInstance();

        long cost = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold; the same check
        // closes most methods in this class.
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns the source-count object, loading it on the first call. A reset here changes only the
     * in-memory map and timestamp; this method does not save, so the reset object goes to
     * AdConfigCache.saveSourceShowCount only when recordAdLoad next saves it.
     */
    private AdConfigCache.DailySourceShowCount getGroupStats() {
        long startTime = System.currentTimeMillis();

        if (groupStats == null) {
            groupStats = AdConfigCache.loadSourceShowCount();
        }

        //统计数据已失效时，重新初始化次数统计数据
        long creationTime = groupStats.creationTime;
        // When isWithinPeriod returns false, the held counts belong to a past period and are
        // discarded.
        if (!TimeUtil.isWithinPeriod(System.currentTimeMillis(), creationTime)) {
            //更改统计信息创建时间
            groupStats.creationTime = System.currentTimeMillis();

            //重新初始化广告展示次数缓存
            groupStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();

            //输出日志
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return groupStats;
    }

    /**
     * Returns the ad-type count object; a reset clears both period maps but leaves
     * totalTypeShowCountMap untouched, so those totals carry across periods.
     */
    private AdConfigCache.TypeShowCount getDailyStats() {
        long startTime = System.currentTimeMillis();

        // 如果缓存对象尚未初始化，则优先从本地缓存读取
        if (dailyStats == null) {
            dailyStats = AdConfigCache.loadTypeShowCount();
        }

        //统计数据已失效时，重新初始化次数统计数据
        long creationTime = dailyStats.creationTime;
        // Same expiry rule as getGroupStats; the fresh timestamp marks the start of the new
        // period.
        if (!TimeUtil.isWithinPeriod(System.currentTimeMillis(), creationTime)) {

            //更改统计信息创建时间
            dailyStats.creationTime = System.currentTimeMillis();

            //重新初始化广告展示次数缓存
            dailyStats.todayTypeShowCountMap = new ConcurrentHashMap<>();

            //重新初始化广告展示次数缓存
            dailyStats.todayTypeShowCountExcludeBingomobiMap = new ConcurrentHashMap<>();

            //输出日志
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return dailyStats;
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getKeyCounts() {
        long startTime = System.currentTimeMillis();

        if (keyStats == null) {
            keyStats = AdConfigCache.loadPositionShowCount();
        }

        //统计数据已失效时，重新初始化次数统计数据
        long creationTime = keyStats.creationTime;
        // Same expiry rule as the other getters, applied to the per-position map.
        if (!TimeUtil.isWithinPeriod(System.currentTimeMillis(), creationTime)) {

            //更改统计信息创建时间
            keyStats.creationTime = System.currentTimeMillis();

            //重新初始化广告展示次数缓存
            keyStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();

            //输出日志
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // 如果每日次数map为空，则初始化一个新map对象
        if (keyStats.adPositionCurrentShowCountMap == null) {
            keyStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }

        // The null check above keeps the @NonNull promise even when the loaded object was still
        // within its period but had no map.
        ConcurrentHashMap<String, Integer> result = keyStats.adPositionCurrentShowCountMap;

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * Returns 0 both for an absent key and for a null stored value.
     */
    public int getKeyCount(String key) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();
        if (!keyCounts.isEmpty() && keyCounts.containsKey(key)) {
            Integer count = keyCounts.get(key);
            if (count != null) {
                int result = count.intValue();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563811L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return 0;
    }

    /**
     * Builds one block per entry: the key, a decoded separator, the count and a newline, then a
     * blank line; entries whose value reads as null are skipped.
     */
    public String dumpKeyCounts() {
        long startTime = System.currentTimeMillis();

        StringBuilder stringBuilder = new StringBuilder();
        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();
        // ConcurrentHashMap's key view is weakly consistent, so keys added during the loop may or
        // may not appear.
        for (String key : ((AbstractMap<String, Integer>) keyCounts).keySet()) {
            Integer count = keyCounts.get(key);
            if (count == null) {
                continue;
            }
            stringBuilder.append(key).append(StringDecoder.decode(""));
            stringBuilder.append(count).append("\n");
            stringBuilder.append("\n");
        }

        String result = stringBuilder.toString();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return result;
    }

    public void incrementKeyCount(String key) {
        long startTime = System.currentTimeMillis();

        //如果key为null, 跳过
        if (key == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563811L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Past the null check the key can be used with ConcurrentHashMap, which rejects null keys.
        ConcurrentHashMap<String, Integer> keyCounts = getKeyCounts();

        // A first occurrence is stored as 1; an existing 3 becomes 4.
        int currentCount = 1;
        if (!keyCounts.isEmpty() && keyCounts.containsKey(key)) {
            Integer count = keyCounts.get(key);
            if (count != null) {
                currentCount = count.intValue() + 1;
            }
        }

        //更新本地缓存中用来存储每日不同广告位的调用次数对象
        keyCounts.put(key, Integer.valueOf(currentCount));

        //输出日志
        AdLogger.log(StringDecoder.decode(""), key + StringDecoder.decode("") + currentCount);

        //保存广告位次数统计
        AdConfigCache.savePositionShowCount(keyStats);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 记录一次广告加载，更新各广告位及各来源的次数统计
     *
     * @param pAdLoader 广告加载器
     */
    public void recordAdLoad(AdLoader pAdLoader) {
        // Ad-type counts are updated and saved first; source counts follow only when the loader
        // has a config.
        long startTime = System.currentTimeMillis();

        //获取当前广告实例位置id
        int positionId = pAdLoader.getAdType();

        // getDailyStats may have just emptied the period maps, so the first load of a new period
        // counts as 1.
        AdConfigCache.TypeShowCount dailyStats = getDailyStats();

        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = dailyStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeFilteredShowCountMap = dailyStats.todayTypeShowCountExcludeBingomobiMap;

        //获取当日次数统计信息
        int todayTypeShowCount = 1;
        // Same read-plus-one rule: an absent or null count yields 1.
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(positionId)) {
            Integer count = todayTypeShowCountMap.get(positionId);
            if (count != null) {
                todayTypeShowCount = count.intValue() + 1;
            }
        }

        //更新当日次数统计信息
        todayTypeShowCountMap.put(positionId, todayTypeShowCount);

        //来源不是指定来源时，同时计入过滤后的次数
        if (pAdLoader.getAdConfig() == null || !StringDecoder.decode("").equals(pAdLoader.getAdConfig().getSourceName())) {
            //获取当日过滤后的次数统计信息
            int todayTypeFilteredShowCount = 1;
            // Reached only when the config is null or its source name differs from the decoded
            // name in the condition above, so a load with no config counts in both today maps.
            if (!todayTypeFilteredShowCountMap.isEmpty() && todayTypeFilteredShowCountMap.containsKey(positionId)) {
                Integer count = todayTypeFilteredShowCountMap.get(positionId);
                if (count != null) {
                    todayTypeFilteredShowCount = count.intValue() + 1;
                }
            }

            //更新当日过滤后的次数统计信息
            todayTypeFilteredShowCountMap.put(positionId, todayTypeFilteredShowCount);
        }

        //获取所有调用次数
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = dailyStats.totalTypeShowCountMap;

        // This map is not cleared when a period ends, so its counts keep growing across periods.
        int totalTypeShowCount = 1;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(positionId)) {
            Integer count = totalTypeShowCountMap.get(positionId);
            if (count != null) {
                totalTypeShowCount = count.intValue() + 1;
            }
        }

        //更新所有调用次数
        totalTypeShowCountMap.put(positionId, totalTypeShowCount);

        //输出日志
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + todayTypeShowCount);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + totalTypeShowCount);

        // Saved before the source block, so the type counts are written even when that block is
        // skipped for a null config.
        AdConfigCache.saveTypeShowCount(dailyStats);
        AdConfig adConfig = pAdLoader.getAdConfig();
        if (adConfig != null) {
            String sourceName = adConfig.getSourceName();

            // 不同商业广告展示缓存
            AdConfigCache.DailySourceShowCount groupStats = getGroupStats();
            ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = groupStats.todaySourcesShowCountMap;
            int currentCount = 1;
            int currentTotalCount = 1;
            // On an empty map both counters stay at 1 and no lookups run.
            if (!todaySourcesShowCountMap.isEmpty()) {
                //来源每日缓存
                if (todaySourcesShowCountMap.containsKey(sourceName)) {
                    Integer count = todaySourcesShowCountMap.get(sourceName);
                    if (count != null) {
                        currentCount = count.intValue() + 1;
                    }
                }

                //来源每日总展示次数缓存
                if (todaySourcesShowCountMap.containsKey(StringDecoder.decode(""))) {
                    Integer count = todaySourcesShowCountMap.get(StringDecoder.decode(""));
                    if (count != null) {
                        currentTotalCount = count.intValue() + 1;
                    }
                }
            }

            // Each load updates two entries: an aggregate under a decoded key and one under the
            // source name. Example: aggregate 7 and source 2 become 8 and 3.
            todaySourcesShowCountMap.put(StringDecoder.decode(""), currentTotalCount);
            todaySourcesShowCountMap.put(sourceName, currentCount);

            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + currentTotalCount);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + sourceName + StringDecoder.decode("") + currentCount);

            // Saved after both puts, so the aggregate and the source entry are written together.
            AdConfigCache.saveSourceShowCount(groupStats);
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 获取广告位当日过滤后的次数
     *
     * @param positionId 广告位id
     * @return 今天的次数
     */
    public int getLoadCount(int positionId) {
        // Reads the filtered today map, which recordAdLoad skips for loads from the source name it
        // checks against.
        long startTime = System.currentTimeMillis();

        //读取次数统计信息
        ConcurrentHashMap<Integer, Integer> map = getDailyStats().todayTypeShowCountExcludeBingomobiMap;
        if (!map.isEmpty() && map.containsKey(positionId)) {
            Integer integer = map.get(positionId);
            if (integer != null) {
                int result = integer.intValue();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563811L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return 0;
    }

    /**
     * 获取当前广告总填充次数
     *
     * @param positionId 广告位id
     * @return 总广告填充次数
     */
    public int getFillCount(int positionId) {
        // Reads the map that period resets leave alone, so the result is a running count across
        // periods.
        long startTime = System.currentTimeMillis();

        //读取次数统计信息
        ConcurrentHashMap<Integer, Integer> map = getDailyStats().totalTypeShowCountMap;
        if (!map.isEmpty() && map.containsKey(positionId)) {
            Integer integer = map.get(positionId);
            if (integer != null) {
                int result = integer.intValue();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563811L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return 0;
    }

    /**
     * 获取指定来源当日展示次数
     *
     * @param groupName 来源名称
     * @return 次数
     */
    public int getGroupCount(String groupName) {
        // Looks up one per-source count for the current period; getTotalKeyCount also goes through
        // here for the aggregate entry.
        long startTime = System.currentTimeMillis();

        //读取来源每日展示次数信息
        ConcurrentHashMap<String, Integer> map = getGroupStats().todaySourcesShowCountMap;
        if (!map.isEmpty() && map.containsKey(groupName)) {
            Integer count = map.get(groupName);
            if (count != null) {
                int result = count.intValue();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563811L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return 0;
    }

    /**
     * 获取当前广告请求次数
     *
     * @param positionId 广告位id
     * @return 今天的请求次数
     */
    public int getRequestCount(int positionId) {
        // Reads the unfiltered today map, which each recordAdLoad call increments for the loader's
        // ad type.
        long startTime = System.currentTimeMillis();

        //读取次数统计信息
        ConcurrentHashMap<Integer, Integer> map = getDailyStats().todayTypeShowCountMap;
        if (!map.isEmpty() && map.containsKey(positionId)) {
            Integer integer = map.get(positionId);
            if (integer != null) {
                int result = integer.intValue();

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1741259563811L) {
                    System.out.println(cost + "");
                }
                return result;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return 0;
    }

    /**
     * 获取今日全部来源展示次数
     *
     * @return 次数
     */
    public int getTotalKeyCount() {
        long startTime = System.currentTimeMillis();

        // Passes the same decoded argument that recordAdLoad uses for the aggregate entry it
        // increments on each load with a config.
        int result = getGroupCount(StringDecoder.decode(""));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1741259563811L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * 单例持有者
     */
    public static class Holder {

        /**
         * Created when the JVM initializes Holder, which it does once, on the first call to
         * Holder.getInstance.
         */
        private static final AdLoadCounter2 instance = new AdLoadCounter2();

        private Holder() {
        }

        public static AdLoadCounter2 getInstance() {
            long startTime = System.currentTimeMillis();

            AdLoadCounter2 result = instance;

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1741259563811L) {
                System.out.println(cost + "");
            }
            return result;
        }

    }

}
