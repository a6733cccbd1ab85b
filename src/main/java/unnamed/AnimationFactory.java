/*
 * Composes per-item animations into one set that plays them in parallel, for either the start or
 * the end of a transition. Both builders inherit their items from ItemBuilder through itemsById.
 * Each item yields its own animator or animation for the chosen direction, and an optional
 * listener sees each piece before it is added and the finished set afterwards. Nothing is started
 * here: callers get the set back and run it themselves.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnimationFactory {

    /**
     * Only the static factory methods and nested builders are used; no instance is ever created.
     */
    private AnimationFactory() {
    }

    public static AnimatorBuilder createAnimatorBuilder() {
        return new AnimatorBuilder();
    }

    public static AnimationBuilder createAnimationBuilder() {
        return new AnimationBuilder();
    }

    /**
     * The abstract hook receives every child animator and may adjust it before it joins the set;
     * overriding the set hook is optional.
     */
    public static abstract class AnimatorSetListener {
        public abstract void onAnimatorCreated(@NonNull Animator animator);

        /**
         * Called once the set has been assembled and before it is returned, not when it actually
         * starts running.
         */
        public void onAnimatorsPlayed(@NonNull AnimatorSet animatorSet) {
        }
    }

    /**
     * Same two-step hook as AnimatorSetListener, for view Animations: every child first, then the
     * finished AnimationSet.
     */
    public static abstract class AnimationSetListener {
        public abstract void onAnimationCreated(@NonNull Animation animation);

        public void onSetPlayed(@NonNull AnimationSet animationSet) {
        }
    }

    /**
     * Builds an AnimatorSet from the items, with the true or false flag passed to createAnimator
     * choosing start or end.
     */
    public static class AnimatorBuilder extends ItemBuilder<AnimatorBuilder> {

        /**
         * The no-argument variants pass a null listener, so no callbacks fire.
         */
        public Animator buildStartAnimator() {
            return buildStartAnimator(null);
        }

        public Animator buildEndAnimator() {
            return buildEndAnimator(null);
        }

        public Animator buildStartAnimator(@Nullable AnimatorSetListener animatorSetListener) {
            AnimatorSet animatorSet = new AnimatorSet();

            // With no items, an empty set is returned and neither listener method is called.
            if (itemsById != null) {

                for (int i = 0; i < itemsById.size(); i++) {
                    // True asks each item for its start-direction animator; buildEndAnimator
                    // passes false.
                    Animator animator = itemsById.valueAt(i).createAnimator(true);

                    // The listener sees each animator before it is added, so changes such as
                    // duration or delay are in place when the set runs.
                    if (animatorSetListener != null) {
                        animatorSetListener.onAnimatorCreated(animator);
                    }

                    // Each animator is added with no ordering against the others, so all of them
                    // begin when the set begins.
                    animatorSet.playTogether(animator);
                }

                if (animatorSetListener != null) {
                    animatorSetListener.onAnimatorsPlayed(animatorSet);
                }
            }

            return animatorSet;
        }

        /**
         * Mirror of buildStartAnimator; the only difference is the false flag passed to
         * createAnimator.
         */
        public Animator buildEndAnimator(@Nullable AnimatorSetListener animatorSetListener) {
            AnimatorSet animatorSet = new AnimatorSet();

            if (itemsById != null) {

                for (int i = 0; i < itemsById.size(); i++) {
                    Animator animator = itemsById.valueAt(i).createAnimator(false);

                    if (animatorSetListener != null) {
                        animatorSetListener.onAnimatorCreated(animator);
                    }

                    animatorSet.playTogether(animator);
                }

                if (animatorSetListener != null) {
                    animatorSetListener.onAnimatorsPlayed(animatorSet);
                }
            }

            return animatorSet;
        }

    }

    /**
     * View-animation counterpart of AnimatorBuilder that returns an AnimationSet instead of an
     * AnimatorSet.
     */
    public static class AnimationBuilder extends ItemBuilder<AnimationBuilder> {

        public Animation buildStartAnimation() {
            return buildStartAnimation(null);
        }

        public Animation buildEndAnimation() {
            return buildEndAnimation(null);
        }

        public Animation buildStartAnimation(@Nullable AnimationSetListener animationSetListener) {
            // False keeps each child's own interpolator instead of imposing one shared
            // interpolator on all of them.
            AnimationSet animationSet = new AnimationSet(false);

            if (itemsById != null) {

                for (int i = 0; i < itemsById.size(); i++) {
                    Animation animation = itemsById.valueAt(i).createAnimation(true);

                    // The fill flags are only ever switched on, so if any single child wants fill
                    // before or after, the whole set keeps it; with three children where only one
                    // has fillAfter, the set still gets fillAfter true.
                    if (animation.isFillEnabled()) {
                        animationSet.setFillEnabled(true);
                    }

                    if (animation.getFillBefore()) {
                        animationSet.setFillBefore(true);
                    }

                    if (animation.getFillAfter()) {
                        animationSet.setFillAfter(true);
                    }

                    // Runs after the fill flags are merged, so changes the listener makes to a
                    // child's fill settings are not reflected in the set.
                    if (animationSetListener != null) {
                        animationSetListener.onAnimationCreated(animation);
                    }

                    animationSet.addAnimation(animation);
                }

                if (animationSetListener != null) {
                    animationSetListener.onSetPlayed(animationSet);
                }
            }

            return animationSet;
        }

        /**
         * Same as buildStartAnimation but asks each item for its end animation with false.
         */
        public Animation buildEndAnimation(@Nullable AnimationSetListener animationSetListener) {
            AnimationSet animationSet = new AnimationSet(false);

            if (itemsById != null) {

                for (int i = 0; i < itemsById.size(); i++) {
                    Animation animation = itemsById.valueAt(i).createAnimation(false);

                    if (animation.isFillEnabled()) {
                        animationSet.setFillEnabled(true);
                    }

                    if (animation.getFillBefore()) {
                        animationSet.setFillBefore(true);
                    }

                    if (animation.getFillAfter()) {
                        animationSet.setFillAfter(true);
                    }

                    if (animationSetListener != null) {
                        animationSetListener.onAnimationCreated(animation);
                    }

                    animationSet.addAnimation(animation);
                }

                if (animationSetListener != null) {
                    animationSetListener.onSetPlayed(animationSet);
                }
            }

            return animationSet;
        }

    }

}
