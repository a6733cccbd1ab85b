package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The bottom ad pools: ads kept per position type as the last fallback. */
public class BottomAdPoolConfig implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public boolean isEmpty() {
        return (poolConfigs == null || poolConfigs.isEmpty()) && (errorPoolConfigs == null || errorPoolConfigs.isEmpty());
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        /** Why the pool of this position type is off. */
        public String errorMsg;
    }
}
