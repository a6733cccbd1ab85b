/*
 * Binds the yg_sdk_native_ad_style_2 layout to the view slots that BaseAdViewHolder asks for.
 * getLayoutId names that layout, and each getter finds its view by id in the inherited rootView.
 * So rootView must already hold the inflated layout before any getter runs, and an id missing from
 * it yields null. setupBanner wraps the banner container in an ImageBannerItem, and the action
 * button doubles as the click target. getMediaView always returns null, so this style has no
 * separate media view. Every method times itself and prints the elapsed time only past one
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

public class NativeAdTemplate extends BaseAdViewHolder {

    public NativeAdTemplate(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This container is what setupBanner hands to ImageBannerItem; if the id belongs to a view
        // that is not a ViewGroup, the cast throws ClassCastException.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time trace; only printed past a very large threshold
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each getter casts to the type the base method declares; if the layout puts the id on
        // another view type, the cast throws ClassCastException instead of returning null.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDiscountTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void setupBanner() {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls getBannerContainer, so the lookup runs again here; if the layout lacks
        // advanced_view_container, ImageBannerItem receives null.
        addBannerItem(new ImageBannerItem(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returned as a plain View with no cast, so the close button can be any view type in the
        // layout.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Marked nullable because findViewById gives null when the layout has no fl_shake_group, and
     * callers must allow for that.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getMediaView() {
        long currentTimeMillis = System.currentTimeMillis();
        // No lookup is made, so callers always get null for the media view in this template.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @NonNull
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The click target is the action button rather than the whole template, and the non-null
        // promise holds only if the layout contains default_btn.
        TextView view = getActionButton();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1741259564067L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

}
