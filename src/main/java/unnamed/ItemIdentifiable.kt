package unnamed

//: Generic interface for identifying an item.
interface ItemIdentifiable {
    fun getItemId(): Long
}
