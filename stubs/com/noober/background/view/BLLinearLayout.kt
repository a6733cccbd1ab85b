// Stand-in for BackgroundLibrary's BLLinearLayout: a plain LinearLayout (backgrounds are set in code through DrawableCreator).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

open class BLLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    android.widget.LinearLayout(context, attrs, defStyleAttr)
