/*
 * Supplies a BaseAdViewHolder layout for a news-style ad with one image: a layout id, plus lookups
 * of the title, info, ad tag, close button and image container inside rootView. It has no
 * description view and no media view, so both getters return null. setupBanner wraps the image
 * container in an ImageBannerItem, and the info text doubles as the click target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class SingleImageNewsView extends BaseAdViewHolder {

    public SingleImageNewsView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // Each getter calls findViewById on every call without caching, so rootView must already
        // hold the inflated layout from getLayoutId.
        ViewGroup viewGroup = rootView.findViewById(R.id.news_single_img);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long t = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return imageView;
    }

    @Override
    public TextView getInfoView() {
        long t = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_info);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return textView;
    }

    @Override
    public TextView getDescView() {
        // The layout has no description field, so callers receive null and must skip it.
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return null;
    }

    @Override
    public void setupBanner() {
        long t = System.currentTimeMillis();
        // Each call adds a new ImageBannerItem over the same container, so calling it twice
        // registers two items.
        addBannerItem(new ImageBannerItem(getBannerContainer()));
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // The resource that rootView's child views are looked up in.
        int id = R.layout.yg_sdk_native_ad_style_3;
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return id;
    }

    @Override
    public View getCloseButton() {
        long t = System.currentTimeMillis();
        View v = rootView.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return v;
    }

    @Override
    public ImageView getMediaView() {
        long t = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        // No separate media view; the image is shown through the banner item instead.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return textView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long t = System.currentTimeMillis();
        // The info text view is returned as the click view, so taps on it are what the ad treats
        // as clicks.
        View v = getInfoView();
        long cost = System.currentTimeMillis() - t;
        if (cost > 1741259564072L) System.out.println(cost + "ms)");
        return v;
    }
}
