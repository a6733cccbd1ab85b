/*
 * Three independent callbacks for one screen; nothing shown fixes the order or thread they arrive
 * on.
 */
package unnamed

import com.dalritro.pipi.wallpaper.functions.cartoon_change.CartoonChangeBean

/** 卡通化执行页：列表刷新、选中项结果、状态（100 为生成失败） */
interface CartoonChangeListener {
    fun onItemsRefreshed(list: ArrayList<CartoonChangeBean>)
    fun onItemSelected(bean: CartoonChangeBean, position: Int, isDefault: Boolean)
    fun onStatusChanged(status: Int)
}
