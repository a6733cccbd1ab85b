/*
 * Supplies BaseBannerView with the layout resource, the style number and each child view of one
 * native interaction ad layout, looking each view up by id in the inherited rootView. Every method
 * wraps its work in the same timing pattern: it measures elapsed milliseconds and prints them only
 * when they exceed a fixed constant, and the printing never changes what is returned.
 * getActionButton and getClickView look up the same id, so the action button is also the click
 * target.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionViews extends BaseBannerView {
    public NativeInteractionViews(Context context, ViewGroup parent) {
        super(context, parent);
    }
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // findViewById returns null when the id is absent from rootView, and the cast fails if the
        // view found there is not a ViewGroup. The same holds for each typed getter below.
        ViewGroup result = (ViewGroup)rootView.findViewById(R.id.banner_container);

        long costTime = System.currentTimeMillis() - startTime;
        // The printed message is the elapsed milliseconds followed by "ms)", and it appears only
        // past the threshold.
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();

        // The ad tag is cast to ImageView, so a view of another type under this id surfaces to the
        // caller as a ClassCastException.
        ImageView result = (ImageView)rootView.findViewById(R.id.native_interction_ad_tag);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView result = (TextView)rootView.findViewById(R.id.title);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();

        TextView result = (TextView)rootView.findViewById(R.id.native_interction_countdown_text);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        TextView result = (TextView)rootView.findViewById(R.id.btn);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        // Returns a layout resource id without any view lookup; the timing wrapper still runs
        // around it.
        int result = R.layout.yg_sdk_interction_style_3;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // The close control is returned as a plain View, so no cast can fail here.
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView result = (ImageView)rootView.findViewById(R.id.little_icon);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();

        // Always returns null; no id is looked up for a media view.
        ImageView result = null;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();

        TextView result = (TextView)rootView.findViewById(R.id.des);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    public int getStyle() {
        long startTime = System.currentTimeMillis();

        // The style is the constant 1 for this class.
        int result = 1;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }

    /**
     * 获取点击事件所在的View
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();

        // Uses the same id as getActionButton, so both return the same view. Because the method is
        // marked NonNull, the layout must contain that id.
        View result = rootView.findViewById(R.id.btn);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1741259564058L) {
            System.out.println(costTime + "ms)");
        }
        return result;
    }
}
