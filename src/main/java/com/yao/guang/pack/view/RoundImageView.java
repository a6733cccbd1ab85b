/*
 * Clips the image's drawing to a path rebuilt on each draw. The path is a circle when autoCircle
 * is set, or otherwise a rounded rectangle built from the radii array that the corner setters
 * fill.
 */
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

/** An ImageView clipped to a circle, to one corner radius or to a radius per corner. */
public class RoundImageView extends ImageView {
    private final Path path = new Path();
    /**
     * Path.addRoundRect reads these as x,y radius pairs going clockwise from top-left: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int bottomRight, int topRight, int bottomLeft) {
        // Arguments arrive as topLeft, bottomRight, topRight, bottomLeft and are put into the
        // path's clockwise order. For example, (8, 0, 0, 0) rounds only the top-left corner,
        // giving radii {8, 8, 0, 0, 0, 0, 0, 0}.
        int[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < 4; i++) radii[2 * i] = radii[2 * i + 1] = corners[i];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        if (autoCircle) {
            // The circle's diameter is the shorter side and it is centred, so a 200x100 view shows
            // a circle of radius 50 in the middle.
            path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(0, 0, getWidth(), getHeight(), radii, Path.Direction.CW);
        }
        // The clip is saved and restored so it does not carry over into anything drawn after the
        // image.
        int saved = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
