// Stand-in for BackgroundLibrary's BLConstraintLayout: a plain ConstraintLayout (backgrounds are set in code through DrawableCreator).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

open class BLConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.constraintlayout.widget.ConstraintLayout(context, attrs, defStyleAttr)
