// Stand-in for BackgroundLibrary's BLView: a plain View (backgrounds are set in code through DrawableCreator).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

open class BLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.view.View(context, attrs, defStyleAttr)
