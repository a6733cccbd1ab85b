// Stand-in for BaseRecyclerViewAdapterHelper v3's BaseQuickAdapter (not served): a list adapter that
// inflates one layout per item and binds it in convert(); item clicks and load-more paging.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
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
    val loadMoreModule: BaseLoadMoreModule by lazy { BaseLoadMoreModule() }

    protected abstract fun convert(holder: VH, item: T)

    protected open fun getItemLayoutId(viewType: Int) = layoutResId

    override fun getItemCount() = data.size

    fun getItem(position: Int): T = data[position]

    fun setList(list: Collection<T>?) {
        data = list?.let { ArrayList(it) } ?: ArrayList()
        notifyDataSetChanged()
    }

    fun addData(newData: Collection<T>) {
        data.addAll(newData)
        notifyItemRangeInserted(data.size - newData.size, newData.size)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = recyclerView
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = BaseViewHolder(LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false)) as VH
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, data[position])
        loadMoreModule.autoLoadMore(position, itemCount)
    }
}
