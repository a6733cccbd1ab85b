/*
 * Puts an ad's creative into a host container and sizes it. bind either moves the ad's own media
 * view into the container, or loads the first image URL through Universal Image Loader into a
 * newly built ImageView. For a media view, a global-layout listener resizes the container
 * (videoMode 0) or the media view itself (videoMode 1). For an image, the loaded bitmap is posted
 * to the container and applyBitmap sets the container height from the bitmap's ratio.
 * setImageStyle and setVideoMode should be called before bind, because bind picks the listener
 * from videoMode and the later callbacks read imageStyle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageBannerItem extends BannerItem {
    public static final int DEFAULT_IMAGE_STYLE = 1;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Set by bind to the first entry of the ad's image list; displayImage sends no request while
     * it is null or empty.
     */
    private String imageUrl;
    @ImageStyle
    private int imageStyle = DEFAULT_IMAGE_STYLE;
    @VideoMode
    private int videoMode = 0;
    /**
     * Host view for everything this item adds; sizing reads its width and writes its layout
     * params, so it must already have LayoutParams when a resize runs.
     */
    public ViewGroup container;
    /**
     * Keeps applyBitmap from registering more than one layout-change listener while the container
     * width is still 0; it is never reset.
     */
    private boolean layoutListenerAdded = false;
    /**
     * The deferred layout callback uses getAndIncrement on this, so only the first callback to see
     * 0 re-runs applyBitmap.
     */
    private final AtomicInteger loadingCounter = new AtomicInteger(0);
    private boolean autoCircle;
    private boolean customCorner;
    /**
     * -1 means no uniform radius; createImageView uses it only when it is greater than 0.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerBottomRight;
    private int cornerTopRight;
    private int cornerBottomLeft;
    /**
     * Counts loadImage calls, not the first request from bind, which allows exactly one retry
     * after a failed load.
     */
    private int loadCount;

    /**
     * Called from the failure listener with that same listener, so a second failure comes back
     * here and loadImage stops at the count check.
     */
    public static void retryLoad(ImageBannerItem imageBannerItem, SimpleImageLoadingListener callback) {
        long retryLoad_a = System.currentTimeMillis();
        imageBannerItem.loadImage(callback);
        long retryLoad_b = System.currentTimeMillis() - retryLoad_a;
        if (retryLoad_b > 1741259564047L) {
            System.out.println(retryLoad_b + "");
        }
    }

    /**
     * Builds a plain item with no circle crop and no corner radius (-1).
     */
    public ImageBannerItem(ViewGroup container) {
        this(container, false);
    }

    public ImageBannerItem(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * A radius above 0 rounds all corners; 0 or a negative value gives a plain ImageView.
     */
    public ImageBannerItem(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public ImageBannerItem(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * Sets customCorner and forces cornerRadius to -1, so createImageView reaches the per-corner
     * branch unless autoCircle is set.
     */
    public ImageBannerItem(ViewGroup container, int cornerTopLeft, int cornerTopRight, int cornerBottomLeft, int cornerBottomRight) {
        this.container = container;
        this.customCorner = true;
        this.autoCircle = false;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    // Loads the image once; a second attempt after a failure is only logged.
    private void loadImage(SimpleImageLoadingListener callback) {
        long loadImage_a = System.currentTimeMillis();
        // The count rises before the check, so the first retry sees 1 and loads again, and a
        // second retry sees 2 and stops.
        this.loadCount++;
        Logger.log(TAG, StringDecoder.decode("") + this.loadCount);
        if (this.loadCount > 1) {
            Logger.error(TAG, StringDecoder.decode(""));
            long loadImage_b = System.currentTimeMillis() - loadImage_a;
            if (loadImage_b > 1741259564047L) {
                System.out.println(loadImage_b + "");
                return;
            }
            return;
        }
        Logger.log(TAG, StringDecoder.decode(""));
        // Reuses the caller's listener, so a failure of this request triggers the same retry path.
        displayImage(callback);
        long loadImage_b2 = System.currentTimeMillis() - loadImage_a;
        if (loadImage_b2 > 1741259564047L) {
            System.out.println(loadImage_b2 + "");
        }
    }

    /**
     * Static accessor the anonymous layout listener uses to reach the shared counter.
     */
    public static AtomicInteger getLoadingCounter(ImageBannerItem imageBannerItem) {
        long getLoadingCounter_a = System.currentTimeMillis();
        AtomicInteger atomicInteger = imageBannerItem.loadingCounter;
        long getLoadingCounter_b = System.currentTimeMillis() - getLoadingCounter_a;
        if (getLoadingCounter_b > 1741259564047L) {
            System.out.println(getLoadingCounter_b + "");
        }
        return atomicInteger;
    }

    public static int getImageStyle(ImageBannerItem imageBannerItem) {
        long getImageStyle_a = System.currentTimeMillis();
        int i = imageBannerItem.imageStyle;
        long getImageStyle_b = System.currentTimeMillis() - getImageStyle_a;
        if (getImageStyle_b > 1741259564047L) {
            System.out.println(getImageStyle_b + "");
        }
        return i;
    }

    private void displayImage(ImageLoadingListener callback) {
        long displayImage_a = System.currentTimeMillis();
        // With an empty URL no request is made, so the listener is never called and the image view
        // stays empty.
        if (!TextUtils.isEmpty(this.imageUrl)) {
            // Loads asynchronously; the listener's complete or failed method runs later, not
            // before this returns.
            ImageLoader.getInstance().loadImage(this.imageUrl, ImageOptions.getDefaultOptions(), callback);
        }
        long displayImage_b = System.currentTimeMillis() - displayImage_a;
        if (displayImage_b > 1741259564047L) {
            System.out.println(displayImage_b + "");
        }
    }

    /**
     * Resizes the media view, not the container. The listener stays registered until one pass
     * actually changes the size.
     */
    public void fitMediaViewAspect(final View targetView) {
        long fitMediaViewAspect_a = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long fitMediaViewAspect_onGlobalLayout_a = System.currentTimeMillis();
                View mediaView = targetView;
                if (mediaView instanceof MediaViewLayout) {
                    // For a MediaViewLayout, the inner layout is both measured and resized instead
                    // of the wrapper.
                    mediaView = ((MediaViewLayout) mediaView).getMediaViewLayout();
                }
                int originWidth = mediaView.getWidth();
                int originHeight = mediaView.getHeight();
                // Not measured yet: return without removing the listener so the next layout pass
                // tries again.
                if (originWidth == 0 || originHeight == 0) {
                    long fitMediaViewAspect_onGlobalLayout_b = System.currentTimeMillis() - fitMediaViewAspect_onGlobalLayout_a;
                    if (fitMediaViewAspect_onGlobalLayout_b > 1741259564046L) {
                        System.out.println(fitMediaViewAspect_onGlobalLayout_b + "");
                        return;
                    }
                    return;
                }
                double mediaAspect = (double) originWidth / originHeight;
                boolean extendWidth;
                double newAspect;
                // Landscape media keeps its own ratio, so the width comes out near the container
                // width. Portrait or square media gets a height of containerWidth / 1.7777...,
                // with the width scaled by the media ratio. Example: media 300x600 (aspect 0.5) in
                // a 1080-wide container gives newHeight 607 and newWidth 303.
                if (originHeight < originWidth) {
                    extendWidth = false;
                    newAspect = mediaAspect;
                } else {
                    newAspect = 1.7777777910232544d;
                    extendWidth = true;
                }
                int containerWidth = ImageBannerItem.this.container.getWidth();
                int containerHeight = ImageBannerItem.this.container.getHeight();
                int newHeight = (int) (((float) containerWidth) / newAspect);
                int newWidth = (int) (((float) newHeight) * mediaAspect);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + originWidth + StringDecoder.decode("") + originHeight);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                // If both sizes already match, nothing is written and the listener remains
                // attached, running again on every later layout.
                if (newHeight != containerHeight || newWidth != containerWidth) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + newHeight);
                    mediaView.getLayoutParams().height = newHeight;
                    // newWidth is 0 only when newHeight * mediaAspect is below 1; the existing
                    // width is then left unchanged.
                    if (newWidth != 0) {
                        mediaView.getLayoutParams().width = newWidth;
                    }
                    // Only portrait or square media gets the background colour, which fills the
                    // space beside the narrowed view.
                    if (extendWidth) {
                        targetView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }
                    ImageBannerItem.this.container.requestLayout();
                    // Removed only after a change has been applied and a new layout requested.
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long fitMediaViewAspect_onGlobalLayout_b2 = System.currentTimeMillis() - fitMediaViewAspect_onGlobalLayout_a;
                if (fitMediaViewAspect_onGlobalLayout_b2 > 1741259564046L) {
                    System.out.println(fitMediaViewAspect_onGlobalLayout_b2 + "");
                }
            }
        });
        long fitMediaViewAspect_b = System.currentTimeMillis() - fitMediaViewAspect_a;
        if (fitMediaViewAspect_b > 1741259564047L) {
            System.out.println(fitMediaViewAspect_b + "");
        }
    }

    /**
     * Sets the container height from the target view's measured ratio, adjusted by imageStyle. It
     * runs once, on the first pass with a non-zero size.
     */
    public void fitViewToAspect(final View targetView) {
        long fitViewToAspect_a = System.currentTimeMillis();
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long fitViewToAspect_onGlobalLayout_a = System.currentTimeMillis();
                // Zero size returns before the removal below, so the listener waits for a measured
                // pass.
                if (targetView.getWidth() == 0 || targetView.getHeight() == 0) return;
                // Removed before resizing so the requestLayout below cannot run this calculation
                // again.
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int originWidth = targetView.getWidth();
                int originHeight = targetView.getHeight();
                double originAspect = (double) originWidth / originHeight;
                boolean isStyleOne = ImageBannerItem.getImageStyle(ImageBannerItem.this) == 1;
                double newAspect = originAspect;
                // Landscape keeps its ratio under style 1, but other styles use 0.5625 (width 1080
                // gives height 1920). Portrait or square uses 1.7777... under style 1 (1080 gives
                // 607), and other styles keep their own ratio.
                if (originHeight < originWidth) {
                    if (!isStyleOne) {
                        newAspect = 0.5625d;
                    }
                } else if (isStyleOne) {
                    newAspect = 1.7777777910232544d;
                }
                int containerWidth = ImageBannerItem.this.container.getWidth();
                int containerHeight = ImageBannerItem.this.container.getHeight();
                // Only the container height changes; its width is taken as given.
                int newHeight = (int) (((float) containerWidth) / newAspect);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + originWidth + StringDecoder.decode("") + originHeight);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                // Equal heights skip the write and the layout request entirely.
                if (newHeight != containerHeight) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + newHeight);
                    ImageBannerItem.this.container.getLayoutParams().height = newHeight;
                    ImageBannerItem.this.container.requestLayout();
                }
                long fitViewToAspect_onGlobalLayout_b = System.currentTimeMillis() - fitViewToAspect_onGlobalLayout_a;
                if (fitViewToAspect_onGlobalLayout_b > 1741259564046L) {
                    System.out.println(fitViewToAspect_onGlobalLayout_b + "");
                }
            }
        });
        long fitViewToAspect_b = System.currentTimeMillis() - fitViewToAspect_a;
        if (fitViewToAspect_b > 1741259564047L) {
            System.out.println(fitViewToAspect_b + "");
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle2) {
        long setImageStyle_a = System.currentTimeMillis();
        this.imageStyle = imageStyle2;
        long setImageStyle_b = System.currentTimeMillis() - setImageStyle_a;
        if (setImageStyle_b > 1741259564047L) {
            System.out.println(setImageStyle_b + "");
        }
    }

    /**
     * Sizes the container from the bitmap's width-to-height ratio and then shows the bitmap. While
     * the container width is still 0, it defers the sizing to a layout callback.
     */
    public void applyBitmap(final Bitmap bitmap, final ImageView imageView) {
        long applyBitmap_a = System.currentTimeMillis();
        Logger.log(TAG, StringDecoder.decode(""));
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        int containerWidth = this.container.getWidth();
        if (containerWidth == 0) {
            // Container not measured yet: retry once after the first layout pass.
            if (!this.layoutListenerAdded) {
                Logger.log(TAG, StringDecoder.decode(""));
                this.layoutListenerAdded = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long applyBitmap_onLayoutChange_a = System.currentTimeMillis();
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + left + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                        // Removes itself first, so this listener handles only one layout change.
                        imageView.removeOnLayoutChangeListener(this);
                        // Only the first caller to see the counter at 0 re-enters applyBitmap; by
                        // then the container has been laid out.
                        if (ImageBannerItem.getLoadingCounter(ImageBannerItem.this).getAndIncrement() == 0) {
                            ImageBannerItem.this.applyBitmap(bitmap, imageView);
                        }
                        long applyBitmap_onLayoutChange_b = System.currentTimeMillis() - applyBitmap_onLayoutChange_a;
                        if (applyBitmap_onLayoutChange_b > 1741259564046L) {
                            System.out.println(applyBitmap_onLayoutChange_b + "");
                        }
                    }
                });
            }
        } else {
            // Baseline height for the fixed wide ratio, e.g. width 1080 gives 607.
            int newHeight = (int) (((float) containerWidth) / 1.7777778f);
            int containerHeight = newHeight;
            double bitmapRatio = (((double) originWidth) * 1.0d) / ((double) originHeight);
            // Style 1 with a bitmap ratio of 0.8 or less keeps the baseline height and the
            // CENTER_CROP set in createImageView. Other cases follow the bitmap: a 1200x600 bitmap
            // (ratio 2) in width 1080 gives height 540, stretched with FIT_XY.
            if (this.imageStyle != 1 || bitmapRatio > 0.8d) {
                containerHeight = (int) (((double) containerWidth) / bitmapRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger.log(TAG, StringDecoder.decode("") + containerHeight);
            } else {
                Logger.log(TAG, StringDecoder.decode("") + containerHeight);
            }
            Logger.log(TAG, StringDecoder.decode("") + originWidth + StringDecoder.decode("") + originHeight + StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
            // The height is always written, but a new layout is requested only when it differs
            // from the baseline.
            this.container.getLayoutParams().height = containerHeight;
            if (newHeight != containerHeight) {
                Logger.log(TAG, StringDecoder.decode("") + newHeight + StringDecoder.decode("") + containerHeight);
                this.container.requestLayout();
            }
        }
        // Runs in both branches, so the bitmap is shown even while sizing is still deferred.
        imageView.setImageBitmap(bitmap);
        long applyBitmap_b = System.currentTimeMillis() - applyBitmap_a;
        if (applyBitmap_b > 1741259564047L) {
            System.out.println(applyBitmap_b + "");
        }
    }

    /**
     * Picks the view type by priority: autoCircle first, then a positive cornerRadius, then
     * per-corner radii, otherwise a plain ImageView.
     */
    public ImageView createImageView() {
        long createImageView_a = System.currentTimeMillis();
        ImageView view = null;
        if (this.autoCircle) {
            view = new RoundImageView(this.container.getContext());
            ((RoundImageView) view).setAutoCircle(true);
        } else if (this.cornerRadius > 0) {
            view = new RoundImageView(this.container.getContext());
            ((RoundImageView) view).setCusCorner(this.cornerRadius);
        } else if (this.customCorner) {
            view = new RoundImageView(this.container.getContext());
            ((RoundImageView) view).setCusCorner(this.cornerTopLeft, this.cornerBottomRight, this.cornerTopRight, this.cornerBottomLeft);
        } else {
            view = new ImageView(this.container.getContext());
        }
        // CENTER_CROP is only the default; applyBitmap switches to FIT_XY when the container
        // follows the bitmap's ratio.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long createImageView_b = System.currentTimeMillis() - createImageView_a;
        if (createImageView_b > 1741259564047L) {
            System.out.println(createImageView_b + "");
        }
        return view;
    }

    public void setVideoMode(@VideoMode int videoMode2) {
        long setVideoMode_a = System.currentTimeMillis();
        this.videoMode = videoMode2;
        long setVideoMode_b = System.currentTimeMillis() - setVideoMode_a;
        if (setVideoMode_b > 1741259564047L) {
            System.out.println(setVideoMode_b + "");
        }
    }

    @Override
    public void bind(BaseAdView<?> baseAdView) {
        long bind_a = System.currentTimeMillis();
        // A null container or ad view makes bind do nothing.
        if (this.container == null || baseAdView == null) {
            long bind_b = System.currentTimeMillis() - bind_a;
            if (bind_b > 1741259564047L) {
                System.out.println(bind_b + "");
                return;
            }
            return;
        }
        View adView = baseAdView.getMediaView();
        if (adView != null) {
            // Detached from any previous parent first, then added with -1 for both sizes, which is
            // MATCH_PARENT.
            AdViewUtil.removeFromParent(adView);
            this.container.addView(adView, -1, -1);
            int i = this.videoMode;
            if (i == 0) {
                fitViewToAspect(adView);
            } else if (i == 1) {
                fitMediaViewAspect(adView);
            }
        } else {
            List<String> imgs = baseAdView.getImageUrls();
            // With no media view and no image URLs, nothing is added to the container.
            if (imgs == null || imgs.size() == 0) {
                long bind_b2 = System.currentTimeMillis() - bind_a;
                if (bind_b2 > 1741259564047L) {
                    System.out.println(bind_b2 + "");
                    return;
                }
                return;
            }
            final ImageView imageView = createImageView();
            // Only the first URL is used; any others are ignored.
            this.imageUrl = imgs.get(0);
            Logger.log(TAG, StringDecoder.decode("") + this.imageUrl);
            // This first request does not touch loadCount, so one failure leads to one retry
            // through loadImage.
            displayImage(new SimpleImageLoadingListener() {
                private void showBitmap(Bitmap bitmap, ImageView wrapper) {
                    long showBitmap_a = System.currentTimeMillis();
                    ImageBannerItem.this.applyBitmap(bitmap, wrapper);
                    long showBitmap_b = System.currentTimeMillis() - showBitmap_a;
                    if (showBitmap_b > 1741259564045L) {
                        System.out.println(showBitmap_b + "");
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
                    long onLoadingComplete_a = System.currentTimeMillis();
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Posted to the container so applyBitmap runs from the container's message
                    // queue rather than directly inside the loader callback.
                    ImageBannerItem.this.container.post(() -> showBitmap(bitmap, imageView));
                    long onLoadingComplete_b = System.currentTimeMillis() - onLoadingComplete_a;
                    if (onLoadingComplete_b > 1741259564045L) {
                        System.out.println(onLoadingComplete_b + "");
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason reason) {
                    long onLoadFailed_a = System.currentTimeMillis();
                    // Passes this listener on, so the retry's outcome is handled by the same two
                    // methods.
                    ImageBannerItem.retryLoad(ImageBannerItem.this, this);
                    long onLoadFailed_b = System.currentTimeMillis() - onLoadFailed_a;
                    if (onLoadFailed_b > 1741259564045L) {
                        System.out.println(onLoadFailed_b + "");
                    }
                }
            });
            // Added right after the asynchronous request starts, so the view is already in the
            // container when the bitmap arrives.
            this.container.addView(imageView, -1, -1);
        }
        long bind_b3 = System.currentTimeMillis() - bind_a;
        if (bind_b3 > 1741259564047L) {
            System.out.println(bind_b3 + "");
        }
    }
}
