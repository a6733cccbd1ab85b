// Stand-in for BackgroundLibrary's BLImageView: a plain AppCompatImageView (backgrounds are set in code through DrawableCreator).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

open class BLImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr)
