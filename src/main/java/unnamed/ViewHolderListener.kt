/*
 * Declares callbacks for when a BindingAdapter view holder is bound and when it is recycled.
 */
package unnamed

import com.drake.brv.BindingAdapter

/**
 * ViewHolder生命周期管理辅助
 */
interface ViewHolderListener {

    fun onBind(holder: BindingAdapter.BindingViewHolder)

    fun onRecycle(holder: BindingAdapter.BindingViewHolder)
}
