/*
 * Holds one image-to-video list entry that kotlinx.serialization can encode and Android can pass
 * inside a Parcel. writeToParcel writes the eleven properties in declaration order. The Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order, so
 * the two must change together.
 */
package com.dalritro.pipi.wallpaper.functions.img2video.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input that lacks a field still decodes.
 */
@Serializable
data class I2VListItem(
    var checkFace: Int = 0,
    var descTitle: String = "",
    var id: Int = 0,
    var imgType: Int = 0,
    var materialName: String = "",
    var phToVodGraphDtos: List<PhToVodGraphDto> = emptyList(),
    var prompt: String = "",
    var thumbUrl: String = "",
    var videoUrl: String = "",
    var vipStatus: Int = 0,
    var waitTime: Int = 0
) : Parcelable {

    // Secondary constructor for Parcelable. Corresponds to the primary constructor's parameters.
    constructor(parcel: Parcel) : this(
        checkFace = parcel.readInt(),
        descTitle = parcel.readString() ?: "",
        id = parcel.readInt(),
        imgType = parcel.readInt(),
        materialName = parcel.readString() ?: "",
        phToVodGraphDtos = parcel.createTypedArrayList(PhToVodGraphDto.CREATOR) ?: emptyList(),
        prompt = parcel.readString() ?: "",
        thumbUrl = parcel.readString() ?: "",
        videoUrl = parcel.readString() ?: "",
        vipStatus = parcel.readInt(),
        waitTime = parcel.readInt()
    )

    /**
     * Returns 0 because no property holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Writes the object's properties to the Parcel.
    // Reads from the parcel constructor should be in the same order as they are written here.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(checkFace)
        parcel.writeString(descTitle)
        parcel.writeInt(id)
        parcel.writeInt(imgType)
        parcel.writeString(materialName)
        // Written as a typed list so the constructor can rebuild each entry through
        // PhToVodGraphDto.CREATOR; if that read yields null, an empty list is used.
        parcel.writeTypedList(phToVodGraphDtos)
        parcel.writeString(prompt)
        parcel.writeString(thumbUrl)
        parcel.writeString(videoUrl)
        parcel.writeInt(vipStatus)
        parcel.writeInt(waitTime)
    }

    // Companion object that serves as the static Parcelable.Creator<I2VListItem>.
    companion object CREATOR : Parcelable.Creator<I2VListItem> {
        override fun createFromParcel(parcel: Parcel): I2VListItem {
            return I2VListItem(parcel)
        }

        /**
         * Every slot starts null for the caller to fill.
         */
        override fun newArray(size: Int): Array<I2VListItem?> {
            return arrayOfNulls(size)
        }
    }
}
