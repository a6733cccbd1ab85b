/*
 * Redeclares itemType so that every implementer must supply it.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 多类型列表中的一项，[itemType] 决定其条目布局 */
interface ExecItem : MultiItemEntity {
    override val itemType: Int
}
