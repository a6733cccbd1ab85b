/*
 * Uses integer math: width 1080 gives 1080*4/3 = 1440, so a height of 2000 yields 1440 and a
 * height of 1200 yields 1200.
 */
package unnamed

/** 相机预览区的高度：按 3:4 的画幅取宽度的 4/3，不超过可用高度 */
object PreviewSizer {
    fun calculateHeight(width: Int, height: Int): Int = minOf(width * 4 / 3, height)
}
