package unnamed

/** EventBus 事件：“我的图片”列表有增删；[isChanged] 为新加了一张 */
class MinePictureListChange(val isChanged: Boolean = false)
