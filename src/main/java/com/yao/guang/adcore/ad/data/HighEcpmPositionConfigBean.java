package com.yao.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The high-price ad pools: positions kept filled ahead of use, and the bottom pools behind them. */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public boolean isEmpty() {
        return (poolConfigs == null || poolConfigs.isEmpty()) && (errorPoolConfigs == null || errorPoolConfigs.isEmpty());
    }

    /** One pool: a position config plus how many ads to keep ready and how often to refill. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int stepCount;
        public int minDuration;
        public int maxDuration;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool filled while the position's own load fails. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
