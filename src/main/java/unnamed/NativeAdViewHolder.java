/*
 * Binds the views of one native ad layout for BaseAdViewHolder. getLayoutId names the layout, and
 * each getter looks up its child of rootView by ID on every call, with no caching. The constructor
 * also finds the optional marquee view and, when it exists, sets its style and two three-colour
 * arrays. setUserVisible passes that same view on to AdViewUtil after the base class has handled
 * visibility. getMediaView returns null and onAdShown does nothing, so this style has no main
 * media image. The click view is the same action button that getActionButton returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

/**
 * 原生广告样式（布局 yg_sdk_native_ad_style_28）：
 * 提供图片容器、标签、标题、描述、图标、按钮与关闭按钮等视图，
 * 并为跑马灯视图设置样式与配色。
 */
public class NativeAdViewHolder extends BaseAdViewHolder {

    /**
     * 跑马灯视图（AdMarqueeView）：
     * - 若布局中无对应 ID，则为空。
     */
    private final View adMarqueeView;

    /**
     * 构造函数
     *
     * @param context    上下文
     * @param container  父容器
     */
    public NativeAdViewHolder(Context context, ViewGroup container) {
        // rootView is a base-class field read right after this call, so it must already be set
        // when super returns.
        super(context, container);

        // 初始化跑马灯视图（布局中可能不存在）
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The cast assumes the view with this ID is an AdMarqueeView. Any other view type would
        // throw ClassCastException.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(
                    new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                    new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC}
            );
        }
    }

    /** 获取广告图片容器 */
    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.fl_ad_img);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return container;
    }

    /**
     * Looks up the ad tag image by ID iv_tag.
     */
    @Override
    public ImageView getAdTagView() {
        long t0 = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.iv_tag);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return tagView;
    }

    /** 获取广告标题 */
    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView tv = rootView.findViewById(R.id.tv_ad_title);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564070L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return tv;
    }

    /** 获取广告行动按钮 */
    @Override
    public TextView getActionButton() {
        long t0 = System.currentTimeMillis();
        TextView tv2 = rootView.findViewById(R.id.tv_ad_btn);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return tv2;
    }

    /**
     * 广告展示回调：本样式不做任何处理。
     */
    @Override
    public void onAdShown() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564070L) {
            System.out.println((t1 - t0) + "ms)");
        }
    }

    /**
     * 返回当前样式的布局ID
     */
    @Override
    public int getLayoutId() {
        long t0 = System.currentTimeMillis();
        // The layout this holder's ID lookups are meant to search.
        int layoutId = com.yao.guang.R.layout.yg_sdk_native_ad_style_28;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564070L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return layoutId;
    }

    /** 获取广告关闭按钮 */
    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        View closeBtn = rootView.findViewById(R.id.close_btn);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return closeBtn;
    }

    /** 获取应用图标 */
    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        // The icon is looked up by ID tv_ad_icon and returned as an ImageView.
        ImageView iv_ad_icon = rootView.findViewById(R.id.tv_ad_icon);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564070L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return iv_ad_icon;
    }

    /** 获取主内容图像 —— 本样式未使用，返回 null */
    @Override
    public ImageView getMediaView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        // No media view in this style, so callers get null.
        return null;
    }

    /**
     * 重写可见性方法：
     * - 调用父类逻辑
     * - 再交由 AdViewUtil 处理跑马灯视图
     */
    @Override
    public void setUserVisible(boolean visible) {
        long t0 = System.currentTimeMillis();
        super.setUserVisible(visible);
        // Only the view is passed, not the visible flag, and it is null when the layout has no
        // marquee ID.
        AdViewUtil.applyUserVisible(adMarqueeView);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564070L) {
            System.out.println((t1 - t0) + "ms)");
        }
    }

    /** 获取广告描述视图 */
    @Override
    public TextView getDescView() {
        long t0 = System.currentTimeMillis();
        TextView ad_desc = rootView.findViewById(R.id.tv_ad_desc);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return ad_desc;
    }

    /**
     * Uses ID tv_ad_btn, the same as getActionButton, so the action button is also the click
     * target and is looked up again.
     */
    @NonNull
    @Override
    public View getClickView() {
        long t0 = System.currentTimeMillis();
        View adActionButton = rootView.findViewById(R.id.tv_ad_btn);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1741259564071L) {
            System.out.println((t1 - t0) + "ms)");
        }
        return adActionButton;
    }
}
