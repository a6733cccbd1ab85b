package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** One source of a sequential waterfall: its config, its loader once made, its order and whether it started. */
public class AdLoadItem {
    public PositionConfigBean.PositionConfigItem configItem;
    public AdLoader loader;
    public int rank;
    public int priority;
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);
}
