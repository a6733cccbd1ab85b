// Stand-in for razerdp BasePopup's BasePopupWindow (io.github.razerdp:BasePopup, not served): a full-window
// PopupWindow over the activity with a dimmed background and the content placed by gravity; show/dismiss
// animators or animations from the subclass.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout root;
    private final PopupWindow window;
    private View contentView;
    private int gravity = Gravity.CENTER;
    private boolean outSideDismiss = true;
    private boolean backPressEnable = true;
    private boolean viewCreated;
    private OnDismissListener dismissListener;

    public BasePopupWindow(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x8f000000);
        root.setFocusableInTouchMode(true);
        root.setOnClickListener(v -> {
            if (outSideDismiss) dismiss();
        });
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && backPressEnable) dismiss();
            return true;
        });
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setClippingEnabled(false);
        window.setOnDismissListener(() -> {
            if (dismissListener != null) dismissListener.onDismiss();
        });
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, root, false);
    }

    public void setContentView(int layoutId) {
        setContentView(createPopupById(layoutId));
    }

    public void setContentView(View view) {
        contentView = view;
        view.setClickable(true);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        root.removeAllViews();
        root.addView(view, new FrameLayout.LayoutParams(lp != null ? lp.width : -2, lp != null ? lp.height : -2, gravity));
    }

    public int getPopupGravity() {
        return gravity;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        if (contentView != null) ((FrameLayout.LayoutParams) contentView.getLayoutParams()).gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean dismiss) {
        outSideDismiss = dismiss;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = activity();
        if (window.isShowing() || activity == null || !onBeforeShow()) return;
        // Unlike BasePopup, which calls onViewCreated as soon as setContentView sets the content,
        // this stub calls it only on the first show that gets past onBeforeShow, and never again
        // for a content view set later.
        if (!viewCreated) {
            viewCreated = true;
            onViewCreated(contentView);
        }
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        root.requestFocus();
        Animator animator = onCreateShowAnimator(root.getWidth(), root.getHeight());
        Animation animation = onCreateShowAnimation();
        if (animator != null) {
            animator.setTarget(contentView);
            animator.start();
        } else if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        if (!window.isShowing()) return;
        Animator animator = onCreateDismissAnimator();
        Animation animation = onCreateDismissAnimation();
        if (animator != null) {
            animator.setTarget(contentView);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    window.dismiss();
                }
            });
            animator.start();
        } else if (animation != null) {
            contentView.startAnimation(animation);
            contentView.postDelayed(window::dismiss, animation.getDuration());
        } else {
            window.dismiss();
        }
    }

    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Return false to cancel the show. */
    public boolean onBeforeShow() {
        return true;
    }

    public void onViewCreated(View contentView) {
    }

    protected Animator onCreateShowAnimator(int width, int height) {
        return null;
    }

    protected Animator onCreateDismissAnimator() {
        return null;
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public abstract static class OnDismissListener {
        public abstract void onDismiss();
    }
}
