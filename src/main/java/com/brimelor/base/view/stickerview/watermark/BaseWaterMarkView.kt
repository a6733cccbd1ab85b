/*
 * Builds watermark overlays as a FrameLayout. Construction inflates the subclass's layout into
 * this view, lets the subclass look up its child views, then finds the content container.
 * Subclasses supply the layout and content ids and the lookups, and fill the views from a
 * WaterMarkViewBean in bindData. Each set* helper takes a TextView and the bean. It uses the
 * bean's switch flags and values to choose the text to show and whether that view, or an optional
 * icon view standing in for it, is visible.
 */
package com.brimelor.base.view.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean

import unnamed.StringDecoder

abstract class BaseWaterMarkView
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, val waterMarkViewBean: WaterMarkViewBean)
    : FrameLayout(context, attrs, defStyle) {

    // Memoised lookups keyed by view id, filled only through findCachedView and emptied by
    // clearViewCache.
    val viewCache = mutableMapOf<Int, View>()
    lateinit var viewContent: View

    // Names longer than SHORT_TEXT_LENGTH and cities longer than LONG_TEXT_LENGTH are cut to that
    // many characters, and a decoded suffix is added.
    private val SHORT_TEXT_LENGTH = 5
    private val LONG_TEXT_LENGTH = 10

    // This block runs while the base constructor executes, so the subclass's layoutId,
    // contentViewId and findViews are called before the subclass's own property initializers run;
    // they must not rely on those fields.
    init {
        inflateContent()
    }

    private fun inflateContent() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and
        // findViewById on this view can reach them.
        LayoutInflater.from(context).inflate(layoutId, this, true)
        findViews()
        viewContent = findViewById(contentViewId)
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedView(viewId: Int): View? {
        // The return inside the lambda exits findCachedView with null before getOrPut stores
        // anything, so a missing id is never cached and is looked up again on the next call.
        return viewCache.getOrPut(viewId) {
            findViewById<View?>(viewId) ?: return null
        }
    }

    abstract fun findViews()

    abstract fun bindData(waterMarkViewBean: WaterMarkViewBean)

    abstract val layoutId: Int

    abstract val contentViewId: Int

    /**
     * 设置截断文本（名字）
     * @param isAgeReplace true 仅在显示年龄时截断，false 总是截断
     */
    fun setTruncatedText(
        textView: TextView,
        viewBean: WaterMarkViewBean,
        isAgeReplace: Boolean = true
    ) {
        // A null name makes let yield null, which leaves the view without text. For example,
        // "Alexander" (9 chars) becomes "Alexa" plus the suffix when isAgeReplace is set and an
        // age is shown. It stays whole when isAgeReplace is set but no age is shown, and it is cut
        // when isAgeReplace is false.
        textView.text = viewBean.name?.let { name ->
            when {
                // 文本过长时处理
                name.length > SHORT_TEXT_LENGTH -> when {
                    isAgeReplace && viewBean.ageSwitch && !viewBean.age.isNullOrEmpty() -> {
                        name.subSequence(0, SHORT_TEXT_LENGTH).toString() + StringDecoder.decode("")
                    }

                    isAgeReplace -> name

                    else -> {
                        name.subSequence(0, SHORT_TEXT_LENGTH).toString() + StringDecoder.decode("")
                    }
                }

                // 普通显示
                else -> name
            }
        }
    }

    /**
     * 设置前缀文本（年龄）
     * @param prefix 前缀内容
     */
    fun setPrefixedText(
        textView: TextView,
        viewBean: WaterMarkViewBean,
        prefix: String = StringDecoder.decode("")
    ) {
        // The view is hidden when the age is missing or its switch is off, and in that case its
        // text is left unchanged.
        if (viewBean.age.isNullOrEmpty() || !viewBean.ageSwitch) {
            textView.isVisible = false
            return
        }
        textView.text = "$prefix${viewBean.age}"
        textView.isVisible = true
    }

    /**
     * 设置间隔文本（日期和星期）
     * @param dateFormatSpaces 使用空格连接
     */
    fun setSpacedText(
        textView: TextView,
        viewBean: WaterMarkViewBean,
        dateFormatSpaces: Boolean = true
    ) {
        // With dateFormatSpaces the date and week are joined by a single space; otherwise only the
        // date is shown.
        textView.text = if (dateFormatSpaces) {
            "${viewBean.date} ${viewBean.week}"
        } else {
            viewBean.date
        }
    }

    /**
     * 设置双联文本（身高体重）
     * @param withAffixes 是否在数值前后加附加文本
     */
    fun setDualText(
        heightView: TextView,
        weightView: TextView,
        viewBean: WaterMarkViewBean,
        withAffixes: Boolean = true,
        heightIvView: View? = null,
        weightIvView: View? = null
    ) {
        // 身高显示
        if (viewBean.heightSwitch) {
            // The text is set whenever the switch is on. With withAffixes the value gets a decoded
            // prefix and suffix; without it, only the suffix.
            heightView.text = viewBean.height.let { height ->
                if (withAffixes) StringDecoder.decode("") + height + StringDecoder.decode("") else "$height" + StringDecoder.decode("")
            }
            // When an icon view is passed, only the icon's visibility changes, and heightView
            // keeps its current visibility; the weight block below follows the same rule.
            heightIvView?.let {
                heightIvView.isVisible = true
            } ?: let {
                heightView.isVisible = true
            }
        } else {
            heightIvView?.let {
                heightIvView.isGone = true
            } ?: let {
                heightView.isGone = true
            }
        }

        // 体重显示
        if (viewBean.weightSwitch) {
            weightView.text = viewBean.weight.let { weight ->
                if (withAffixes) StringDecoder.decode("") + weight + StringDecoder.decode("") else "$weight" + StringDecoder.decode("")
            }
            weightIvView?.let {
                weightIvView.isVisible = true
            }  ?: let {
                weightView.isVisible = true
            }
        } else {
            weightIvView?.let {
                weightIvView.isGone = true
            }  ?: let {
                weightView.isGone = true
            }
        }
    }

    /**
     * 设置基础文本
     */
    fun setPlainText(textView: TextView, viewBean: WaterMarkViewBean) {
        textView.apply {
            // The return inside the inline apply leaves setPlainText itself, so a hidden view
            // keeps its previous text.
            if (viewBean.content.isNullOrEmpty() || !viewBean.contentSwitch) {
                isVisible = false
                return
            }
            text = viewBean.content
            isVisible = true
        }
    }

    /**
     * 设置特定文本（性别显示）
     */
    fun setNoticeText(
        textView: TextView,
        viewBean: WaterMarkViewBean,
        sexIvView: View? = null
    ) {
        textView.apply {
            // Text is updated only when the switch is on. With the switch off the old text stays,
            // and the icon is hidden if one was given, or else the text view.
            if (viewBean.sexSwitch) {
                text = StringDecoder.decode("") + viewBean.sex
                sexIvView?.let {
                    sexIvView.isVisible = true
                }?: let {
                    isVisible = true
                }
            } else {
                sexIvView?.let {
                    sexIvView.isGone = true
                }?: let {
                    isVisible = false
                }
            }
        }
    }

    /**
     * 可选文本（地址显示）
     * @param withPrefix 是否加前缀
     */
    fun setOptionalText(
        textView: TextView,
        viewBean: WaterMarkViewBean,
        withPrefix: Boolean = false,
        locationIvView: View? = null
    ) {
        textView.apply {
            // When the city is missing or its switch is off, the method hides the location icon if
            // one is passed, or else the text view. It then returns without touching the text.
            if (viewBean.city.isNullOrEmpty() || !viewBean.citySwitch) {
                locationIvView?.let {
                    locationIvView.isGone = true
                }?: let {
                    isVisible = false
                }
                return
            }

            text = viewBean.city?.let { address ->
                val displayText = if (address.length > LONG_TEXT_LENGTH) {
                    address.subSequence(0, LONG_TEXT_LENGTH).toString() + StringDecoder.decode("")
                } else address

                if (withPrefix) StringDecoder.decode("") + displayText else displayText
            }

            locationIvView?.let {
                locationIvView.isVisible = true
            }?: let {
                isVisible = true
            }
        }
    }
}
