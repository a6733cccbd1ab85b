// Stand-in for BackgroundLibrary's DrawableCreator (com.noober.background, not served): builds a GradientDrawable.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {
    class Builder {
        private val drawable = GradientDrawable()
        private var strokeWidth = 0f
        private var strokeColor = 0

        fun setCornersRadius(radius: Float) = apply { drawable.cornerRadius = radius }

        fun setSolidColor(color: Int) = apply { drawable.setColor(color) }

        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun setGradientColor(startColor: Int, endColor: Int) = apply { drawable.colors = intArrayOf(startColor, endColor) }

        /** Angle in degrees, a multiple of 45 (0 = left to right, counter-clockwise). */
        fun setGradientAngle(angle: Int) = apply {
            drawable.orientation = GradientDrawable.Orientation.values()[Math.floorMod(6 - angle / 45, 8)]
        }

        /**
         * Every call restyles and returns the same GradientDrawable, so all views built from one
         * Builder share it. BackgroundLibrary's build makes a new drawable each time.
         */
        fun build(): Drawable = drawable.apply { if (strokeWidth > 0) setStroke(strokeWidth.toInt(), strokeColor) }
    }
}
