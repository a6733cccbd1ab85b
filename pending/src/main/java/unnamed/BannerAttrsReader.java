/*
 * Copies the BannerViewPager styleable attributes from an XML AttributeSet into a caller-supplied
 * BannerOptions, using a default for any attribute left unset. readAttributes obtains one
 * TypedArray and passes it first to the banner reader and then to the indicator reader. It
 * recycles the array afterwards, so both private helpers may only run inside that call.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhpan.bannerview.R;

public class BannerAttrsReader {
    /**
     * Receives every value read. It is supplied by the caller and changed in place, so the results
     * reach the caller without a return value.
     */
    private final BannerOptions options;

    public BannerAttrsReader(BannerOptions options) {
        this.options = options;
    }

    /**
     * One radius value drives four settings: both radius arguments, the indicator size, and the
     * spacing, which is half the radius by integer division. For example, a 9.0 px radius becomes
     * radius 9, size 9 and space 4. Gravity, style, slide mode and visibility fall back to 0.
     */
    private void applyIndicatorAttrs(TypedArray typedArray) {
        int mIndicatorCheckedColor = typedArray.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color, Color.parseColor("#8C18171C"));
        int mIndicatorNormalColor = typedArray.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color, Color.parseColor("#8C6C6D72"));
        int mIndicatorRadius = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, DensityUtil.dp(8.0F));
        int mIndicatorGravity = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);
        int mIndicatorStyle = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
        int mIndicatorSlideMode = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
        int mIndicatorVisibility = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, 0);

        options.setIndicatorColor(mIndicatorNormalColor, mIndicatorCheckedColor);
        options.setIndicatorRadius(mIndicatorRadius, mIndicatorRadius);
        options.setIndicatorGravity(mIndicatorGravity);
        options.setIndicatorStyle(mIndicatorStyle);
        options.setIndicatorSlideMode(mIndicatorSlideMode);
        options.setIndicatorVisibility(mIndicatorVisibility);
        options.setIndicatorSize(mIndicatorRadius);
        options.setIndicatorSpace(mIndicatorRadius / 2);
    }

    /**
     * getDimension returns pixels as a float, and the int cast truncates them. When absent, reveal
     * width falls back to -1000, and the same value is stored as both the reveal width and the max
     * reveal width.
     */
    private void applyBannerAttrs(TypedArray typedArray) {
        int mInterval = typedArray.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        boolean mAutoPlay = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        boolean mCanLoop = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        int mPageMargin = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
        int mRoundCorner = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
        int mRevealWidth = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, -1000);
        int mPageStyle = typedArray.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
        int mScrollDuration = typedArray.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);

        options.setInterval(mInterval);
        options.setAutoPlay(mAutoPlay);
        options.setCanLoop(mCanLoop);
        options.setPageMargin(mPageMargin);
        options.setRoundCorner(mRoundCorner);
        options.setRevealWidth(mRevealWidth);
        options.setMaxRevealWidth(mRevealWidth);
        options.setPageStyle(mPageStyle);
        options.setScrollDuration(mScrollDuration);
    }

    public void readAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // With no AttributeSet nothing is read, so the options keep whatever values they already
        // hold.
        if (attributeSet == null) return;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.BannerViewPager);
        applyBannerAttrs(typedArray);
        applyIndicatorAttrs(typedArray);
        // Recycling hands the array back to the framework, so it must not be read after this line.
        typedArray.recycle();
    }
}
