/*
 * Holds the settings and live state of one popup as public fields that callers read and write
 * directly. It has no logic of its own apart from getAnchorRect, which turns targetView into a
 * rectangle in window coordinates, so targetView must be set and already measured before that
 * call.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;

public class PopupInfo {
    public Boolean isDestroyOnDismiss = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Lifecycle lifecycle;
    public Boolean isAutoOpenSoftInput = true;
    public Boolean isHasShadowBg = false;
    public int offsetX;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int screenX;
    public int screenY;
    public PopupListener popupListener;
    public View targetView;
    public PopupAnimation popupAnimation = null;
    public ShadowEffect popupAnimator = null;
    public PointF touchPoint = null;
    public float shadowRadius = 15.0f;
    public Boolean isAlignment = false;
    public Boolean isShadowEnabled = true;
    public PopupPosition popupPosition = null;
    public Boolean isCancelable = false;
    public Boolean isDismissWithAnimation = true;
    public Boolean isTouchThrough = true;
    public Boolean isLightStatusBar = true;
    public PopupInfo() {
    }

    public ArrayList<Rect> notClipRects;

    public int gravity = 0;

    /**
     * In this multi-declarator line only statusBarOffset starts at -1; touchAction, bottomOffset
     * and navBarOffset get the int default of 0.
     */
    public int touchAction , bottomOffset , navBarOffset, statusBarOffset = -1;
    public int flags = 0;

    /**
     * Only isStatusBarVisible and isNavBarVisible start true; every other flag on this declaration
     * starts false.
     */
    public boolean isStatusBarVisible = true,
            isNavBarVisible = true,
            isTouchDown,
            isAnimating,
            isDestroyed ,
            isShowing ,
            isDismissing ,
            isPopupStarted,
            isKeyboardShowing,
            isTouchEnabled ,
            isCreated;
    public boolean isHasInit = false;

    //获取目标view的矩形范围（窗口坐标）
    public Rect getAnchorRect() {
        // getLocationInWindow writes the view's left and top offsets in the window into this
        // array, and the measured size is added to them. For example, a view at (40, 100) measured
        // 200 by 50 gives Rect(40, 100, 240, 150). Before layout the measured size is 0, so the
        // rectangle is empty.
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + targetView.getMeasuredWidth(), location[1] + targetView.getMeasuredHeight());
    }

}
