package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** Slide in from the bottom ({@link #ENTER}) or out to it ({@link #EXIT}). */
public class VideoItem extends Item {
    public static final VideoItem ENTER = new VideoItem(3, true);
    public static final VideoItem EXIT = new VideoItem(4, false);

    private final int id;
    private final boolean enter;

    private VideoItem(int id, boolean enter) {
        this.id = id;
        this.enter = enter;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public Animation createAnimation(boolean in) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, enter ? 1f : 0f, Animation.RELATIVE_TO_SELF, enter ? 0f : 1f);
        a.setDuration(DURATION);
        a.setFillAfter(true);
        return a;
    }

    @Override
    public Animator createAnimator(boolean in) {
        float h = Resources.getSystem().getDisplayMetrics().heightPixels;
        return ObjectAnimator.ofFloat(null, "translationY", enter ? h : 0f, enter ? 0f : h).setDuration(DURATION);
    }
}
