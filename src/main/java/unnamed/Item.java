package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

/** One part of a popup's show/dismiss animation, kept by id in an {@link ItemBuilder}. */
public abstract class Item {
    protected static final long DURATION = 300L;

    public abstract int getId();

    /** @param in true for the show animation, false for the dismiss one */
    public abstract Animation createAnimation(boolean in);

    public abstract Animator createAnimator(boolean in);
}
