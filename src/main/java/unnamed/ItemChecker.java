package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether a position's source is left out of the waterfall (true: left out). */
public interface ItemChecker {
    boolean filter(PositionConfigBean.PositionConfigItem item);
}
