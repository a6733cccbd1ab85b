package unnamed;

import android.view.MotionEvent;

/**
 * Touch interception hook for gesture listeners.
 */
public final class TouchInterceptor {
   /** Never intercepts the touch event. */
   public static boolean interceptTouch(GestureRotationListener.GestureListener listener, MotionEvent event) {
      return false;
   }
}
