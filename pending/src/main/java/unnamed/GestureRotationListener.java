/*
 * Turns drags on a view into an accumulated two-axis rotation offset whose direction follows the
 * device's current roll. Touch events reach a GestureDetector through onTouch. onDown records the
 * start point, and each onScroll measures movement from the last point, rotates it by the stored
 * angle, adds it to the shared offset, clamps the vertical part and reports the offset to the
 * listener. onSensorRotation writes the angle from another thread, which is why the field is
 * volatile.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.BinderThread;

public final class GestureRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, RotationListener.GestureListener {
   public static final float MAX_PITCH = 45.0F;
   private final PointF lastTouch;
   private final PointF rotationOffset;
   private final GestureDetector gestureDetector;
   private final float sensitivity;
   private final GestureRotationListener.GestureListener listener;
   private volatile float angle;

   public GestureRotationListener(Context context, GestureRotationListener.GestureListener listener, float sensitivity) {
      this.lastTouch = new PointF();
      this.rotationOffset = new PointF();
      this.listener = listener;
      this.sensitivity = sensitivity;
      this.gestureDetector = new GestureDetector(context, this);
      // Until the first sensor reading arrives, drags are rotated by a half turn.
      this.angle = (float)Math.PI;
   }

   @Override
   public boolean onDown(MotionEvent event) {
      // Returning true marks the down event as handled, so the view keeps receiving the move
      // events that become onScroll calls.
      this.lastTouch.set(event.getX(), event.getY());
      return true;
   }

   @Override
   public boolean onScroll(MotionEvent startEvent, MotionEvent event, float dx, float dy) {
      // Deltas come from the last recorded point, not from the dx and dy arguments, and are
      // divided by sensitivity: with sensitivity 2, a 10-pixel drag moves the offset by 5.
      float moveX = (event.getX() - this.lastTouch.x) / this.sensitivity;
      float moveY = (event.getY() - this.lastTouch.y) / this.sensitivity;
      this.lastTouch.set(event.getX(), event.getY());
      // Rotate the touch movement by the current angle before applying it.
      double currentAngle = (double)this.angle;
      float cos = (float)Math.cos(currentAngle);
      float sin = (float)Math.sin(currentAngle);
      // At the initial angle of π, cos is -1 and sin is about 0, so moveX 5 raises x by 5 and
      // moveY 5 lowers y by 5; at angle 0, x falls by 5 and y rises by 5.
      this.rotationOffset.x -= moveX * cos - moveY * sin;
      this.rotationOffset.y += moveX * sin + moveY * cos;
      // Only y is clamped, to ±45 (the value of MAX_PITCH); x accumulates without bound.
      this.rotationOffset.y = Math.max(-45.0F, Math.min(45.0F, this.rotationOffset.y));
      // The same PointF instance is passed each time and is mutated by later scrolls.
      this.listener.onRotationOffsetChanged(this.rotationOffset);
      return true;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event) {
      return this.listener.onSingleTapUp(event);
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      return this.gestureDetector.onTouchEvent(event);
   }

   @Override
   @BinderThread
   public void onSensorRotation(float[] matrix, float roll) {
      // Stores the negated roll, which the next onScroll uses to rotate drag deltas.
      this.angle = -roll;
   }

   public interface GestureListener {
      void onRotationOffsetChanged(PointF rotationOffset);

      boolean onSingleTapUp(MotionEvent event);
   }
}
