/*
 * Carries one sample image for a template, read by serialization and passed between screens as a
 * Parcelable.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 图生视频模板的示例图：图片地址、id 与组合类型（imgType 为 0 的模板取 0 的示例图，其余模板取 1 的）
 */
@Serializable
data class PhToVodGraphDto(
    var combinType: Int = 0,
    var graphUrl: String = "",
    var id: Int = 0
) : Parcelable {

    /**
     * Fields are read in the order `writeToParcel` writes them (int, string, int); a null string
     * becomes "".
     */
    constructor(parcel: Parcel) : this(
        combinType = parcel.readInt(),
        graphUrl = parcel.readString() ?: "",
        id = parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(combinType)
        parcel.writeString(graphUrl)
        parcel.writeInt(id)
    }

    /**
     * The companion is named CREATOR so it appears as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PhToVodGraphDto> {
        override fun createFromParcel(parcel: Parcel): PhToVodGraphDto = PhToVodGraphDto(parcel)

        override fun newArray(size: Int): Array<PhToVodGraphDto?> = arrayOfNulls(size)
    }
}
