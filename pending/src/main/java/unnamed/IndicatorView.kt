/*
 * Holds one drawer made by DrawerFactory from IndicatorOptions and forwards measure and draw calls
 * to it. updateOptions replaces that drawer, so later calls use the new options. onLayout does
 * nothing.
 */
package unnamed

import android.graphics.Canvas

class IndicatorView(indicatorOptions: IndicatorOptions) : IndicatorDrawer {

    /**
     * Assigned in init before any override can run, so it is set whenever measure or draw is
     * called.
     */
    private lateinit var mIDrawer: IndicatorDrawer

    init {
        initDrawer(indicatorOptions)
    }

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): BaseDrawer.IndicatorSize {
        return mIDrawer.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    }

    private fun initDrawer(indicatorOptions: IndicatorOptions) {
        mIDrawer = DrawerFactory.create(indicatorOptions)
    }

    fun updateOptions(indicatorOptions: IndicatorOptions) {
        initDrawer(indicatorOptions)
    }

    override fun draw(canvas: Canvas) {
        mIDrawer.draw(canvas)
    }

}
