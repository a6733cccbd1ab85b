/*
 * Builds a PositionConfigBean from an AdConfigResp by copying the position's fields one by one. It
 * then turns each source in the ad config list and in the bid config list into a
 * PositionConfigItem through the shared items helper. Fields the message can leave unset, namely
 * the position's price limit and each source's third-party price, are copied only when present;
 * otherwise their setters are not called at all.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.data.pb.AdConfigProto;

import java.util.ArrayList;
import java.util.HashMap;

/** Turns a position's config as the server sends it (protobuf) into the SDK's PositionConfigBean. */
public final class AdConfigConverter {
    private AdConfigConverter() {
    }

    public static PositionConfigBean convert(AdConfigProto.AdConfigResp resp) {
        // A null response gives null rather than an empty bean, so callers must check before using
        // the result.
        if (resp == null) return null;
        PositionConfigBean bean = new PositionConfigBean();
        bean.setAdPosId(resp.getAdPosId());
        bean.setVAdPosId(resp.getVAdPosId());
        bean.setVadPosName(resp.getVadPosName());
        bean.setAdPosName(resp.getAdPosName());
        bean.setCpAdPosId(resp.getCpAdPosId());
        bean.setStgId(resp.getStgId());
        bean.setStgName(resp.getStgName());
        bean.setCrowdId(resp.getCrowdId());
        bean.setModuleId(resp.getModuleId());
        bean.setModuleName(resp.getModuleName());
        bean.setAdPositionType(resp.getAdPositionType());
        bean.setAdPositionTypeName(resp.getAdPositionTypeName());
        bean.setShowLimit(resp.getShowLimit());
        // hasEcpmLimit tells a missing limit from a zero one; without the check, an absent limit
        // would be written as 0.
        if (resp.hasEcpmLimit()) bean.setEcpmLimit(resp.getEcpmLimit());
        bean.setMuted(resp.getMuted());
        bean.setIp(resp.getIp());
        bean.setAutoStrategyId(resp.getAutoStrategyId());
        bean.setAutoStrategyType(resp.getAutoStrategyType());
        bean.setBidStrategyType(resp.getBidStrategyType());
        bean.setUsePreStg(resp.getUsePreStg());
        bean.setEnableCache(resp.getEnableCache());
        bean.setFillAdTargetNum(resp.getFillAdTargetNum());
        bean.setCacheEmptyAutoPush(resp.getCacheEmptyAutoPush());
        bean.setCacheNotEmptyAutoBidding(resp.getCacheNotEmptyAutoBidding());
        bean.setPredictId(resp.getPredictId());
        // Copied into a new HashMap so that the bean holds a mutable map of its own rather than
        // the protobuf's read-only view.
        bean.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        bean.setAdConfig(items(resp.getAdConfigList()));
        bean.setBidConfigs(items(resp.getBidConfigsList()));
        return bean;
    }

    /**
     * Keeps the sources in their order; an empty list gives an empty, non-null list.
     */
    private static ArrayList<PositionConfigBean.PositionConfigItem> items(Iterable<AdConfigProto.AdSourceItem> sources) {
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        for (AdConfigProto.AdSourceItem source : sources) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId(source.getAdId());
            item.setAdName(source.getAdName());
            item.setAdPlatform(source.getAdPlatform());
            item.setAdType(source.getAdType());
            item.setAdTypeName(source.getAdTypeName());
            if (source.hasThirdEcpm()) item.setThirdEcpm(source.getThirdEcpm());
            item.setPriorityS(source.getPriorityS());
            item.setMaxShowCount(source.getMaxShowCount());
            // An empty key is left unset, since protobuf returns an empty string for a key that
            // was not sent.
            if (!source.getRecordShowCountKey().isEmpty()) item.setRecordShowCountKey(source.getRecordShowCountKey());
            item.setUseIcon(source.getUseIcon());
            items.add(item);
        }
        return items;
    }
}
