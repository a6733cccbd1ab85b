package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A running-light border round an ad: two lines (the colours of the first and of the second set) whose colours
 * turn round the view. The style is the width of each line in dp.
 */
public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[][] colorSets = {};
    private float lineWidth;
    private float angle;

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setAdMarqueeViewStyle(int style) {
        lineWidth = style * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void setMultiColors(int[] outer, int[] inner) {
        colorSets = new int[][]{outer, inner};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        for (int i = 0; i < colorSets.length; i++) {
            SweepGradient gradient = new SweepGradient(cx, cy, colorSets[i], null);
            Matrix matrix = new Matrix();
            matrix.setRotate(angle, cx, cy);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
            float inset = lineWidth * (i + 0.5f);
            canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
        }
        if (colorSets.length > 0) {
            angle = (angle + 4) % 360;
            postInvalidateOnAnimation();
        }
    }
}
