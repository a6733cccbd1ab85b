package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/** The bottom pool a position's load fills: the pool's id, its position type and how many ads it keeps. */
public class PoolItemConfig {
    private final String poolId;
    private final int adPositionType;
    private final int minCacheAdCount;

    public PoolItemConfig(BottomAdPoolConfig.BottomAdPoolConfigItem item) {
        this.poolId = item.getAdPoolId();
        this.adPositionType = item.getAdPositionType();
        this.minCacheAdCount = item.minCacheAdCount;
    }

    public String getPoolId() { return poolId; }
    public int getAdPositionType() { return adPositionType; }
    public int getMinCacheAdCount() { return minCacheAdCount; }
}
