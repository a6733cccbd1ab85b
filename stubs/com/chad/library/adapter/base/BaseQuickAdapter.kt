// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseQuickAdapter (not served): a list adapter that
// inflates one layout per item and binds it in convert(); item clicks, load-more paging and header views
// (kept in one full-width header item before the data).
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(private val layoutResId: Int = 0, data: MutableList<T>? = null) :
    RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = data ?: ArrayList()
        internal set
    lateinit var context: Context
        private set
    var recyclerViewOrNull: RecyclerView? = null
        private set
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Every adapter here gets a load-more module. BRVAH gives one only to adapters that implement
     * LoadMoreModule and throws for the others.
     */
    val loadMoreModule: BaseLoadMoreModule by lazy { BaseLoadMoreModule() }
    private var headerLayout: LinearLayout? = null
    val headerLayoutCount: Int get() = if ((headerLayout?.childCount ?: 0) > 0) 1 else 0

    protected abstract fun convert(holder: VH, item: T)

    protected open fun getItemLayoutId(viewType: Int) = layoutResId

    override fun getItemCount() = headerLayoutCount + data.size

    final override fun getItemViewType(position: Int) =
        if (position < headerLayoutCount) HEADER_VIEW else getDefItemViewType(position - headerLayoutCount)

    protected open fun getDefItemViewType(position: Int) = 0

    fun getItem(position: Int): T = data[position]

    /** Adds [view] to the header at [index] (-1: last); returns where it went. */
    fun addHeaderView(view: View, index: Int = -1): Int {
        val layout = headerLayout ?: LinearLayout(view.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            headerLayout = this
        }
        val at = if (index < 0 || index > layout.childCount) layout.childCount else index
        layout.addView(view, at)
        if (layout.childCount == 1) notifyItemInserted(0)
        return at
    }

    fun getItemOrNull(position: Int): T? = data.getOrNull(position)

    fun setList(list: Collection<T>?) {
        data = list?.let { ArrayList(it) } ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(headerLayoutCount + data.size - newData.size, newData.size)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = recyclerView
        context = recyclerView.context
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items other than the header always take one span here. BRVAH instead falls back
                // to the span lookup the manager had before.
                override fun getSpanSize(position: Int) = if (getItemViewType(position) == HEADER_VIEW) grid.spanCount else 1
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == HEADER_VIEW) {
            (headerLayout!!.parent as? ViewGroup)?.removeView(headerLayout)
            return BaseViewHolder(headerLayout!!) as VH
        }
        // This stub always builds a plain BaseViewHolder, whereas BRVAH creates the declared VH
        // subclass by reflection.
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false)) as VH
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position - headerLayoutCount)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType == HEADER_VIEW) return
        convert(holder, data[position - headerLayoutCount])
        // This stub adds no load-more footer item, so itemCount holds only the header and the
        // data.
        loadMoreModule.autoLoadMore(position, itemCount)
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
    }
}
