package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/** Gets a position's config, or why there is none. */
public abstract class AdEventListener2 {
    public abstract void onSuccess(PositionConfigBean config);

    public abstract void onFail(int code, String message);
}
