package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** Fade ({@link #FADE}) or grow from the centre ({@link #CENTER}). */
public class AnimType extends Item {
    public static final AnimType FADE = new AnimType(1);
    public static final AnimType CENTER = new AnimType(2);

    private final int id;

    private AnimType(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Animation createAnimation(boolean in) {
        Animation a = this == FADE ? new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f)
                : new ScaleAnimation(in ? 0f : 1f, in ? 1f : 0f, in ? 0f : 1f, in ? 1f : 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a.setDuration(DURATION);
        a.setFillAfter(true);
        return a;
    }

    @Override
    public Animator createAnimator(boolean in) {
        float from = in ? 0f : 1f, to = in ? 1f : 0f;
        if (this == FADE) return ObjectAnimator.ofFloat(null, "alpha", from, to).setDuration(DURATION);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(null, "scaleX", from, to), ObjectAnimator.ofFloat(null, "scaleY", from, to));
        return set.setDuration(DURATION);
    }
}
