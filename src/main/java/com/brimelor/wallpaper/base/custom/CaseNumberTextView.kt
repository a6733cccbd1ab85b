package com.brimelor.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

class CaseNumberTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setOnClickListener(null)
    }

    private fun openLink() {
        val url = StringDecoder.decode("")
        val intent = Intent(StringDecoder.decode(""), Uri.parse(url))
        context.startActivity(intent)
    }

    // Any listener passed in is ignored; a click always opens the link.
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { openLink() }
    }

    // Cache of views already looked up by id.
    var viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }

    // Returns the cached view for the id, looking it up and caching it on first use.
    fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById<View?>(id) ?: return null }
    }
}
