/*
 * Carries a sample's url, id and combineType between Android components as a Parcelable:
 * writeToParcel writes the fields, and CREATOR rebuilds the item through the Parcel constructor.
 */
package com.luck.picture.lib.entity

import android.os.Parcel
import android.os.Parcelable

data class I2VSampleItem(
    val url: String,
    val id: Int,
    val combineType: Int
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes (string, then two ints), and a null string
     * becomes empty so url is never null.
     */
    constructor(
        parcel: Parcel
    ) : this(
        url = parcel.readString().orEmpty(),
        id = parcel.readInt(),
        combineType = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(id)
        parcel.writeInt(combineType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SampleItemCreator : Parcelable.Creator<I2VSampleItem> {
        override fun createFromParcel(parcel: Parcel): I2VSampleItem {
            return I2VSampleItem(parcel)
        }

        override fun newArray(size: Int): Array<I2VSampleItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = SampleItemCreator()
    }
}
