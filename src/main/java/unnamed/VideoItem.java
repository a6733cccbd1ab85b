/*
 * Supplies slide-in and slide-out animations for a popup, both as an Animator and as a view
 * Animation, moving the view by multiples of its own height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** A popup that slides up from the bottom when it enters (ENTER) and back down when it leaves (EXIT). */
public final class VideoItem extends Item {
    public static final VideoItem ENTER = new VideoItem();
    public static final VideoItem EXIT = new VideoItem();

    /** The view's offset as a share of its own height. */
    private static final Property<View, Float> Y_SHARE = new Property<View, Float>(Float.class, "yShare") {
        @Override
        public Float get(View view) {
            // A view that has not been laid out has height 0, so 0 is returned instead of dividing
            // by zero.
            return view.getHeight() == 0 ? 0f : view.getTranslationY() / view.getHeight();
        }

        @Override
        public void set(View view, Float share) {
            // Height is read on every frame, so share 1 on a 400 px view moves it 400 px down,
            // fully below its place.
            view.setTranslationY(share * view.getHeight());
        }
    };

    private VideoItem() {
        super(3);
    }

    @Override
    public Animator createAnimator(boolean show) {
        ObjectAnimator animator = new ObjectAnimator();
        animator.setProperty(Y_SHARE);
        // Showing runs the share from 1 to 0, rising into place; hiding runs it from 0 to 1.
        animator.setFloatValues(show ? 1f : 0f, show ? 0f : 1f);
        animator.setDuration(DURATION);
        return animator;
    }

    @Override
    public Animation createAnimation(boolean show) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, show ? 1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
        animation.setDuration(DURATION);
        // Keeps the end offset after the animation finishes, so a hidden view stays off its place
        // instead of jumping back.
        animation.setFillAfter(true);
        return animation;
    }
}
