package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/** A native interstitial style: a native ad style with a countdown before it can be closed. */
public abstract class BaseBannerView extends BaseAdViewHolder {
    public BaseBannerView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public abstract TextView getCountdownView();
}
