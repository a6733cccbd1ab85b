/*
 * Holds two drawable ints and a watermark type, and makes the bean Parcelable through the CREATOR
 * companion, which builds instances with the Parcel constructor.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable
import unnamed.StringDecoder

data class WaterMarkBean(val drawable: Int, val smallDrawable: Int, val type: WaterMarkType) : Parcelable{

    // Unparcelling is not implemented: the two ints are read, then this always throws.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        StringDecoder.decode("").let { reason -> throw NotImplementedError(StringDecoder.decode("") + reason) }
    ) {
    }

    /**
     * Writes drawable and then smallDrawable, which is the order the Parcel constructor reads
     * them, so change both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawable)
        parcel.writeInt(smallDrawable)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and a companion object with
     * that name provides it.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkBean {
            return WaterMarkBean(parcel)
        }

        /**
         * The framework fills this null array itself.
         */
        override fun newArray(size: Int): Array<WaterMarkBean?> {
            return arrayOfNulls(size)
        }
    }

}
