package unnamed;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * One part of a popup's show or dismiss animation (a fade, a scale, a slide). An ItemBuilder keeps one item per
 * id and AnimationFactory plays them together; the popup makes its content view the animators' target.
 */
public abstract class Item {
    static final long DURATION = 300;
    private final int id;

    Item(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /** The animator of the show (true) or of the dismiss (false). */
    public abstract Animator createAnimator(boolean show);

    public abstract Animation createAnimation(boolean show);
}
