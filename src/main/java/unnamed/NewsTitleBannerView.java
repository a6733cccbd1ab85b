/*
 * Binds a banner ad with a title and one image on a BaseAdViewHolder, using a different layout
 * from the single-image banner. Getters look up an ad tag, a title, the image container and a
 * close button by id in rootView on every call. The description, media and info getters return
 * null. The whole root view is the click target, and the view with id iv_btn serves as the close
 * button. setupBanner adds one image item built with a single corner radius.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsTitleBannerView extends BaseAdViewHolder {

    public NewsTitleBannerView(Context context, ViewGroup adWindow) {
        super(context, adWindow);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looks up the same container id as the single-image banner. It is null if this layout
        // lacks it.
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return container;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return adTagView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        // Always null; this banner shows no description.
        return null;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleTextView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return titleTextView;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        // Always null, unlike the single-image banner, which returns its info text.
        return null;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels before it is passed
        // on.
        int cornerRadius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        
        // Uses the two-argument ImageBannerItem constructor with one radius value, instead of the
        // four separate radius values used elsewhere.
        addBannerItem(new ImageBannerItem(getBannerContainer(), cornerRadius));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The getters' ids must exist in rootView with the view types they cast to, or the casts
        // throw ClassCastException.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the root view itself, so the whole banner area counts rather than a
        // single button.
        ViewGroup bannerView = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return bannerView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The view with id iv_btn is returned as the close button, as a plain View with no cast.
        View iconButtonView = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564069L) {
            System.out.println(elapsed + "ms)");
        }
        return iconButtonView;
    }
}
