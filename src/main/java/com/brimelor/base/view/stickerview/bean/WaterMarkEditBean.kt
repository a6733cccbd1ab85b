/*
 * Carries a style switch, a title, editable content, a switchCan flag and an edit type, and makes
 * them Parcelable through CREATOR, which calls the Parcel constructor. Only switchStyle and
 * contentString are var, so callers can change only those two after construction.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

data class WaterMarkEditBean(
    var switchStyle: Boolean = true,
    val titleString: String? = null,
    var contentString: String? = null,
    val switchCan: Boolean = true,
    val type: WaterMarkEditType
) : Parcelable {

    // Unparcelling is not implemented: the written values are read, then this always throws.
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        StringDecoder.decode("").let { reason -> throw NotImplementedError(StringDecoder.decode("") + reason) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go out as one byte, 1 or 0, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (switchStyle) 1 else 0)
        // writeString accepts null and readString returns it, which fits the nullable title and
        // content.
        parcel.writeString(titleString)
        parcel.writeString(contentString)
        // The write order is switchStyle, titleString, contentString, switchCan, and the
        // constructor reads in that order. Reordering either side alone shifts every later value.
        parcel.writeByte(if (switchCan) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable framework finds the creator by the static name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkEditBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkEditBean {
            return WaterMarkEditBean(parcel)
        }

        /**
         * Returns a null-filled array for the framework to fill.
         */
        override fun newArray(size: Int): Array<WaterMarkEditBean?> {
            return arrayOfNulls(size)
        }
    }
}
