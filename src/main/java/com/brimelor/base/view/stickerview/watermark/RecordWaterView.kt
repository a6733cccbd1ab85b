/*
 * Diary-style watermark on BaseWaterMarkView that supplies the record layout and content id. It
 * grabs its seven labels while the base constructor inflates, and sends both findViews and
 * bindData through setViewData with a bean. It keeps its own view cache in place of the base one,
 * so cached lookups and clearing go through recordViewCache.
 */
package com.brimelor.base.view.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import com.dalritro.pipi.wallpaper.base.R

/**
 * 描述：日记
 */
class RecordWaterView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, waterMarkViewBean: WaterMarkViewBean
) : BaseWaterMarkView(context, attrs, defStyle, waterMarkViewBean) {

    val recordViewCache = mutableMapOf<Int, View>()
    private lateinit var dateView: TextView
    private lateinit var nameView: TextView
    private lateinit var ageView: TextView
    private lateinit var heightView: TextView
    private lateinit var weightView: TextView
    private lateinit var locationView: TextView
    private lateinit var diaryView: TextView

    override val contentViewId: Int
        get() = R.id.llContent

    override val layoutId: Int
        get() = R.layout.water_record


    override fun bindData(waterMarkViewBean: WaterMarkViewBean) {
        setViewData(waterMarkViewBean)
    }


    /**
     * The base init block calls this, so these lateinit labels are set before any later use, and
     * the constructor's bean is applied at once via setViewData.
     */
    override fun findViews() {
        dateView = findViewById(R.id.tvDate)
        nameView = findViewById(R.id.tvBabyName)
        ageView = findViewById(R.id.tvBabyAge)
        heightView = findViewById(R.id.tvBabyHeight)
        weightView = findViewById(R.id.tvBabyWeight)
        locationView = findViewById(R.id.tvLocation)
        diaryView = findViewById(R.id.tvDiary)
        setViewData(waterMarkViewBean)
    }

    private fun setViewData(bean: WaterMarkViewBean) {
    }


    override fun clearViewCache() {
        recordViewCache.clear()
    }

    /**
     * Same lookup as the base version, which also skips caching a missing id, but stored in
     * recordViewCache, so entries from this method never reach the base viewCache.
     */
    override fun findCachedView(viewId: Int): View? {
        return recordViewCache.getOrPut(viewId) {
            findViewById<View?>(viewId) ?: return null
        }
    }
}
