/*
 * A RelativeLayout popup that shows category names as tappable items in a FlowLayout and hides
 * itself on close, on an outside tap or after a pick. Its layout is inflated in a posted initView,
 * so views exist only after the first message-queue pass. setTabs builds one item per
 * CategoryBean, each tap goes through onItemChosen to selectPosition and then to the listener, and
 * all view lookups share the id-keyed cache in findCachedView.
 */
package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import com.nex3z.flowlayout.FlowLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.CategorySelectListener

/**
 * 首页分类 弹窗布局
 */
class CategoryPopLayout : RelativeLayout {
    /**
     * Receives the chosen index after the selection state has already been updated.
     */
    var onSelectListener: CategorySelectListener? = null
    /**
     * Index of the selected item, changed only by an in-range selectPosition call.
     */
    var position = 0
    private val tabs = ArrayList<CategoryBean>()
    /**
     * Holds only views that were found, so a missed lookup is retried on the next call.
     */
    private var viewCache = mutableMapOf<Int, View>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation is deferred until after construction, so findCachedView returns null until
        // this has run.
        post {
            initView()
        }
    }

    private fun initView() {
        inflateLayout()
        bindCloseButton()
        // The close button is looked up after inflateLayout because it exists only once the layout
        // has been inflated.
        bindOutsideClick()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_home_category_pop_list, this)
    }

    private fun bindOutsideClick() {
        // Fires only for taps that no child consumes, so taps on the backdrop hide the popup.
        setOnClickListener { visibility = View.GONE }
    }

    private fun bindCloseButton() {
        val findViewById = (findCachedView(R.id.imgHomeCategoryClose) as ImageView)
        findViewById.setOnClickListener { visibility = View.GONE }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * Call this only after initView has run, because the FlowLayout cast needs a non-null view.
     */
    fun setTabs(data: ArrayList<CategoryBean>) {
        tabs.clear()
        tabs.addAll(data)
        (findCachedView(
            R.id.listHomeCategoryPop
        ) as FlowLayout).removeAllViews()
        // The loop index becomes both the tap index and the child position, so the two always
        // match.
        for ((index, item) in data.withIndex()) {
            // attachToRoot is false, so the item takes layout params from the FlowLayout and is
            // then added explicitly by addView.
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_home_category_pop_list,
                (findCachedView(R.id.listHomeCategoryPop) as FlowLayout),
                false
            )
            view.setOnClickListener { onItemChosen(index) }
            (view.findViewById(R.id.tvHomeCategoryListItem) as TextView)
                .text = item.categoryName
            // Only the first item shows the hot icon, whatever its category.
            if (index == 0) {
                (view.findViewById(com.effect.kiyoduck.R.id.ivPrefix) as ImageView).apply {
                    setImageResource(R.mipmap.ic_home_tab_hot)
                    visibility = View.VISIBLE
                }
            }
            (findCachedView(
                R.id.listHomeCategoryPop
            ) as FlowLayout).addView(view)
        }

    }

    private fun onItemChosen(index: Int) {
        // The selection is updated before the listener runs, so the listener sees the new
        // position.
        selectPosition(index)
        onSelectListener?.onSelect(index)
        visibility = View.GONE
    }

    fun selectPosition(index: Int): CategoryPopLayout {
        // An out-of-range index changes nothing; for example, with 3 items index 3 is ignored and
        // the current selection stays.
        if (index < 0 || index >= (findCachedView(
                R.id.listHomeCategoryPop
            ) as FlowLayout).childCount
        ) return this
        position = index
        (findCachedView(
            R.id.listHomeCategoryPop
        ) as FlowLayout).children.forEach {
            // Every item is cleared first, so at most one item is marked as selected afterwards.
            it.isSelected = false
        }
        (findCachedView(
            R.id.listHomeCategoryPop
        ) as FlowLayout).getChildAt(index).isSelected = true
        // Returns this so that it can be chained with withSelectListener.
        return this
    }

    /**
     * 监听TAB切换
     */
    fun withSelectListener(listener: CategorySelectListener): CategoryPopLayout {
        onSelectListener = listener
        return this
    }

    /**
     * 清除缓存的View
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    /**
     * 根据Id查找View，并缓存
     */
    fun findCachedView(id: Int): View? {
        // The lookup searches this layout's subtree, and a hit is kept until clearCachedViews is
        // called.
        var cacheView = viewCache[id]
        if (cacheView == null) {
            cacheView = findViewById(id)
            if (cacheView != null) {
                viewCache[id] = cacheView
            }
        }
        return cacheView
    }
}
