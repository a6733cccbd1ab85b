/*
 * Turns a bitmap into a blurred background for a view: drawShadow blurs sourceBitmap, optionally
 * lays shadowColor over it, and installs the result as the target view's background, while reset
 * and release do nothing.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurShadowDrawable extends ShadowEffect {

    /**
     * Must be assigned before drawShadow runs, since that method passes it straight to the blur.
     */
    public Bitmap sourceBitmap;

    private FloatEvaluator evaluator = new FloatEvaluator();

    public boolean tintEnabled = false;

    public int shadowColor;

    /**
     * Creates the effect for the given view with the given shadow color.
     *
     * @param target target view
     */
    public BlurShadowDrawable(View target, int shadowColor) {
        super(target, 0);
        this.shadowColor = shadowColor;
    }

    public BlurShadowDrawable() {

    }

    @Override
    public void drawShadow() {
        Bitmap newBitmap = BlurUtils.blur(targetView.getContext(), sourceBitmap, 25.0F, true);
        BitmapDrawable drawable = new BitmapDrawable(targetView.getResources(), newBitmap);
        // With SRC_OVER the filter color is drawn over the blurred pixels, so an opaque
        // shadowColor hides the blur entirely and a translucent one lets it show through.
        if (tintEnabled){
            drawable.setColorFilter(shadowColor, PorterDuff.Mode.SRC_OVER );
        }
        targetView.setBackground(drawable);
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }
}
