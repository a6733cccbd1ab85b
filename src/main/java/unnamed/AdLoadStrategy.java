package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import java.util.Comparator;
import java.util.List;

/**
 * Makes an auto-strategy tier's list of sources: reads the position's config, orders the sources by price,
 * ranks them (equal prices share a rank), makes their loaders and hands the list back on the main thread.
 */
public interface AdLoadStrategy {
    void loadAds(LoadCallback<List<AdLoadItem>> result);

    void setPositionConfig(PositionConfigBean positionConfig);

    List<AdLoadItem> createItems();

    List<AdLoadItem> sortByEcpm(List<AdLoadItem> items, Comparator<AdLoadItem> comparator);

    List<AdLoadItem> computeEcpmRanks(List<AdLoadItem> sortedItems);

    List<AdLoadItem> filterValidAds(List<AdLoadItem> items);

    void setLogTags(String logTag, String logPrefix);
}
