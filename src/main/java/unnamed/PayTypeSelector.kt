/*
 * Holds the chosen payment type, starting at NONE, and wires the two option views to it. Clicks
 * and programmatic picks go through the same method, which stores the type and notifies the
 * listener.
 */
package unnamed

import android.view.View
import com.brimelor.wallpaper.base.enum_class.PayType

/** 支付方式选择：微信、支付宝两个选项，点选或指定时记下并通知监听者 */
class PayTypeSelector {
    interface OnPayTypeSelectedListener {
        fun onPayTypeSelected(type: PayType)
    }

    private var selected = PayType.NONE
    private var wxView: View? = null
    private var aliView: View? = null
    private var listener: OnPayTypeSelectedListener? = null

    fun bind(wx: View, ali: View, listener: OnPayTypeSelectedListener) {
        wxView = wx
        aliView = ali
        this.listener = listener
        // Clicks work only after bind. Before bind, selectPayType still stores the type, but no
        // listener is told.
        wx.setOnClickListener { selectPayType(PayType.WX) }
        ali.setOnClickListener { selectPayType(PayType.ALI) }
    }

    /** 只显示有商品的支付方式 */
    fun updateVisibility(hasWx: Boolean, hasAli: Boolean) {
        // Hiding an option does not clear the selection, so selectedPayType can still return a
        // hidden type.
        wxView?.visibility = if (hasWx) View.VISIBLE else View.GONE
        aliView?.visibility = if (hasAli) View.VISIBLE else View.GONE
    }

    fun selectPayType(type: PayType) {
        // Selecting the current type again still notifies the listener.
        selected = type
        listener?.onPayTypeSelected(type)
    }

    fun selectedPayType(): PayType = selected
}
