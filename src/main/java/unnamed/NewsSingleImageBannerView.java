/*
 * Binds the views of a single-image banner ad from one fixed layout: a container, an ad tag, a
 * title, info text, an icon, a close button and an action button. Each getter calls findViewById
 * on rootView from BaseBannerView every time, with no caching. The countdown, media and
 * description getters return null. Clicks are routed to the action button. setupBanner adds one
 * image item to the container, sized by a corner dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageBannerView extends BaseBannerView {
    public NewsSingleImageBannerView(Context context, ViewGroup windowViewGroup) {
        super(context, windowViewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when rootView has no view with this id. The cast throws
        // ClassCastException if the view found is not a ViewGroup.
        ViewGroup viewGroup = (ViewGroup)rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagImage = (ImageView)rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return tagImage;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        // Always null, so callers of this getter must handle a missing countdown view.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView)rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        // Always null; this banner offers no media view.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView infoTextView = (TextView)rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return infoTextView;
    }

    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // The click target is the same TextView that getActionButton looks up by default_btn.
        View actionView = getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return actionView;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView buttonTextView = (TextView)rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return buttonTextView;
    }

    @Override
    public void setupBanner() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimension into whole pixels. The same value feeds the
        // first two radius arguments below.
        int cornerRadius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        
        // Passes the corner size as the first two of four radius values and zero for the last two.
        ImageBannerItem imageBannerItem = new ImageBannerItem(getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        
        // The style is set before the item is handed to addBannerItem, so the item already carries
        // it when added.
        imageBannerItem.setImageStyle(1);
        
        addBannerItem(imageBannerItem);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Each id the getters look up must resolve in rootView to a view of the type they cast to.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        // Always null; this banner has no description view.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View, so no cast can fail here.
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return closeButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Cast to ImageView. The view with id iv_ad_icon must therefore be an ImageView.
        ImageView iconImageView = (ImageView)rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1741259564057L) {
            System.out.println(elapsed + "ms)");
        }
        return iconImageView;
    }
}
