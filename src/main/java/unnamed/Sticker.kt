/*
 * A base for sticker elements; the content view is created lazily by the subclass, once, on first
 * access of view.
 */
package unnamed

import android.view.View

/** 贴纸：放进 ElementContainerView 的一个元素，内容视图由子类创建 */
abstract class Sticker : Cloneable {
    val view: View by lazy { createView() }

    abstract fun createView(): View

    public override fun clone(): Any = super.clone()
}
