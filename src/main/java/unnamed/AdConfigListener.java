package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Gets a position's config, or why there is none. */
public interface AdConfigListener {
    void onSuccess(PositionConfigBean config);

    void onFail(int code, String message);
}
