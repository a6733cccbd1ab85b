package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A native ad style: its layout, inflated for the ad's window, and the views of it that a native ad's data
 * (BaseAdView) goes in. A view the style's layout lacks is null.
 */
public abstract class BaseAdViewHolder implements AdContainer {
    protected final ViewGroup rootView;
    protected BannerItem bannerItem;

    public BaseAdViewHolder(Context context, ViewGroup parent) {
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        setupBanner();
    }

    public abstract int getLayoutId();

    public abstract ViewGroup getBannerContainer();

    public abstract ImageView getAdTagView();

    public abstract TextView getTitleView();

    public abstract TextView getDescView();

    public abstract View getCloseButton();

    public abstract ImageView getMediaView();

    @NonNull
    public abstract View getClickView();

    public ImageView getIconView() {
        return null;
    }

    public TextView getActionButton() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    public TextView getDiscountTagView() {
        return null;
    }

    public ViewGroup getShakeContainer() {
        return null;
    }

    /** Puts the banner item in the banner area: the ad's picture or media view, as it is. */
    public void setupBanner() {
        addBannerItem(new ImageBannerItem(getBannerContainer()));
    }

    public void addBannerItem(BannerItem item) {
        bannerItem = item;
    }

    public void onAdShown() {
    }

    public void setUserVisible(boolean visible) {
    }
}
