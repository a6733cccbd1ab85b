/*
 * Builds a popup's show and hide animations in two flavours: FADE changes alpha, and CENTER scales
 * X and Y about the view's centre. Showing runs from 0 to 1, hiding from 1 to 0, both over
 * DURATION.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** A popup that fades in and out (FADE) or grows from and shrinks to its centre (CENTER). */
public final class AnimType extends Item {
    public static final AnimType FADE = new AnimType(1);
    public static final AnimType CENTER = new AnimType(2);

    private AnimType(int id) {
        super(id);
    }

    @Override
    public Animator createAnimator(boolean show) {
        float from = show ? 0f : 1f, to = show ? 1f : 0f;
        ObjectAnimator animator = new ObjectAnimator();
        // Any instance other than FADE takes the scale branch; the animator is given no target
        // here, so one must be set before it starts.
        if (this == FADE) animator.setValues(PropertyValuesHolder.ofFloat(View.ALPHA, from, to));
        else animator.setValues(PropertyValuesHolder.ofFloat(View.SCALE_X, from, to), PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(DURATION);
        return animator;
    }

    @Override
    public Animation createAnimation(boolean show) {
        float from = show ? 0f : 1f, to = show ? 1f : 0f;
        Animation animation = this == FADE ? new AlphaAnimation(from, to)
                : new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        // Keeps the end state after the animation finishes, so a hidden popup stays at alpha or
        // scale 0 instead of snapping back.
        animation.setFillAfter(true);
        return animation;
    }
}
