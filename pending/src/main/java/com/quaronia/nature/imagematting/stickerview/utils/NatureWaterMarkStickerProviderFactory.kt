package com.quaronia.nature.imagematting.stickerview.utils

import android.content.Context
import com.quaronia.nature.imagematting.stickerview.bean.NatureWaterMarkType
import com.quaronia.nature.imagematting.stickerview.bean.NatureWaterMarkViewBean
import com.quaronia.nature.imagematting.stickerview.watermark.NatureBaseWaterMarkView
import com.quaronia.nature.imagematting.stickerview.watermark.NatureRecordWaterView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NatureWaterMarkStickerProviderFactory {
    const val WATER_MARK_TYPE_KEY = "type_water_mark"
    const val CUTE_STICKER_TYPE_KEY = "type_cute_sticker"

    suspend fun getWaterMarkViewData(waterMarkType: NatureWaterMarkType): NatureWaterMarkViewBean {
        return withContext(Dispatchers.IO) {
            val waterMarkViewBean = NatureWaterMarkViewBean(
                type = waterMarkType
            )
            waterMarkViewBean
        }
    }

    /**
     * 创建水印view
     * @param context Context
     * @param waterMarkViewBean NatureWaterMarkViewBean
     * @return NatureBaseWaterMarkView
     */
    fun createWaterMarkView(
        context: Context,
        waterMarkViewBean: NatureWaterMarkViewBean
    ): NatureBaseWaterMarkView {
        val type = waterMarkViewBean.type
        return when (type) {
            NatureWaterMarkType.BABY_GROWTH_RECORD_TYPE -> {
                NatureRecordWaterView(context, null, 0, waterMarkViewBean)
            }
            else -> {
                NatureRecordWaterView(context, null, 0, waterMarkViewBean)
            }
        }
    }

}
