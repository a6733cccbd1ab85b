// Stand-in for BackgroundLibrary's BLTextView: a plain AppCompatTextView (backgrounds are set in code through DrawableCreator).
package com.noober.background.view

import android.content.Context
import android.util.AttributeSet

open class BLTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr)
