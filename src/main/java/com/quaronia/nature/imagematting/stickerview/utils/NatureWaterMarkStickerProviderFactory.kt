/*
 * Builds watermark data and views for the sticker view. getWaterMarkViewData makes a
 * WaterMarkViewBean that holds only the given type, and createWaterMarkView turns such a bean into
 * a view.
 */
package com.quaronia.nature.imagematting.stickerview.utils

import android.content.Context
import com.brimelor.base.view.stickerview.bean.WaterMarkType
import com.brimelor.base.view.stickerview.bean.WaterMarkViewBean
import com.brimelor.base.view.stickerview.watermark.BaseWaterMarkView
import com.brimelor.base.view.stickerview.watermark.RecordWaterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NatureWaterMarkStickerProviderFactory {
    const val WATER_MARK_TYPE_KEY = "type_water_mark"
    const val CUTE_STICKER_TYPE_KEY = "type_cute_sticker"

    suspend fun getWaterMarkViewData(waterMarkType: WaterMarkType): WaterMarkViewBean {
        // Suspends and builds the bean on the IO dispatcher, so it must be called from a
        // coroutine; the result returns to the caller's context.
        return withContext(Dispatchers.IO) {
            val waterMarkViewBean = WaterMarkViewBean(
                waterMarkType = waterMarkType
            )
            waterMarkViewBean
        }
    }

    /**
     * 创建水印view
     * @param context Context
     * @param waterMarkViewBean WaterMarkViewBean
     * @return BaseWaterMarkView
     */
    fun createWaterMarkView(
        context: Context,
        waterMarkViewBean: WaterMarkViewBean
    ): BaseWaterMarkView {
        val type = waterMarkViewBean.waterMarkType
        // Every type, BABY_GROWTH_RECORD_TYPE or any other, yields a RecordWaterView built from
        // the bean, with no attribute set and default style 0.
        return when (type) {
            WaterMarkType.BABY_GROWTH_RECORD_TYPE -> {
                RecordWaterView(context, null, 0, waterMarkViewBean)
            }
            else -> {
                RecordWaterView(context, null, 0, waterMarkViewBean)
            }
        }
    }

}
