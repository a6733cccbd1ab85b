/*
 * Bundles everything needed to start one making task and passes it between activities as a
 * Parcelable; the field order in the parcel must match between the constructor and
 * `writeToParcel`.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean.business

import android.os.Parcel
import android.os.Parcelable
import com.dalritro.pipi.wallpaper.functions.img2video.bean.I2VListItem
import com.luck.picture.lib.entity.LocalMedia

/**
 * 一次图生视频制作的原料：全为示例图时是示例任务（[sampleParam] 为示例图 id 串），否则用用户图片制作
 */
data class I2VMakeRawMaterial(
    val type: Type,
    val sampleParam: String,
    val mediaList: List<LocalMedia>,
    val listItem: I2VListItem
) : Parcelable {

    /**
     * Parcelled by ordinal, so the writer and the reader rely on the same constant order.
     */
    enum class Type { SAMPLE, CUSTOM }

    /**
     * Reads back in write order; a missing string becomes "", a missing list becomes empty, and a
     * missing item becomes a default `I2VListItem`.
     */
    constructor(parcel: Parcel) : this(
        Type.values()[parcel.readInt()],
        parcel.readString() ?: "",
        parcel.createTypedArrayList(LocalMedia.CREATOR) ?: emptyList(),
        parcel.readParcelable(I2VListItem::class.java.classLoader) ?: I2VListItem()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeString(sampleParam)
        parcel.writeTypedList(mediaList)
        // `flags` are forwarded so that the nested item follows the same parcel-writing rules as
        // this object.
        parcel.writeParcelable(listItem, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<I2VMakeRawMaterial> {
        override fun createFromParcel(parcel: Parcel): I2VMakeRawMaterial = I2VMakeRawMaterial(parcel)

        override fun newArray(size: Int): Array<I2VMakeRawMaterial?> = arrayOfNulls(size)
    }
}
