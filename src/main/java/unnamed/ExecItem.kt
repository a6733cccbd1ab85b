package unnamed

/** 多类型列表中的一项，[itemType] 决定其条目布局 */
interface ExecItem {
    val itemType: Int
}
