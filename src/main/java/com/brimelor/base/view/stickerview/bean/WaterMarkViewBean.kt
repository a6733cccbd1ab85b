/*
 * Holds the values shown on a watermark sticker, such as height, weight, place, date, age, sex,
 * name and free text, with Boolean switches beside most of them and a required watermark type. It
 * is Parcelable, so it can travel in Android Bundles and Intents. writeToParcel writes the strings
 * and switch bytes in a fixed sequence, and the CREATOR companion rebuilds a bean through the
 * Parcel constructor, which reads them in that same sequence.
 */
package com.brimelor.base.view.stickerview.bean

import android.os.Parcel
import android.os.Parcelable

import unnamed.StringDecoder

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * switches and waterMarkType.
 */
data class WaterMarkViewBean(

    val bid: String? = null,//水印id

    //身高
    var height: String? = null,
    var heightSwitch: Boolean =true,
    var weight: String? = null,
    //体重
    var weightSwitch: Boolean =true,
    //城市
    var city: String? = null,

    var address: String? = null,
    var citySwitch: Boolean =true,

    //时间
    var date: String? = null,
    val dateSwitch: Boolean =true,
    var week: String? = null,
    //年龄
    var age: String? = null,
    var ageSwitch: Boolean =true,

    //性别
    var sex: String? = null,
    var sexSwitch: Boolean =true,

    //姓名
    var name: String? = null,
    //姓名
    val nameSwitch: Boolean =true,

    var content: String? = null,
    var contentSwitch: Boolean =true,

    //水印类型
    val waterMarkType: WaterMarkType,

) : Parcelable {

    // waterMarkType is not written to the parcel, so it cannot be restored here
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        TODO(StringDecoder.decode(""))
    )

    /**
     * This order is a contract with the Parcel constructor, so a new field must go at the same
     * position on both sides. writeString accepts null, so unset strings are written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bid)
        parcel.writeString(height)
        // Each switch is stored as a single byte, 1 or 0, and the reader treats only 1 as true.
        parcel.writeByte(if (heightSwitch) 1 else 0)
        parcel.writeString(weight)
        parcel.writeByte(if (weightSwitch) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(address)
        // The address and week strings have no switch of their own, so citySwitch is written after
        // both city and address.
        parcel.writeByte(if (citySwitch) 1 else 0)
        parcel.writeString(date)
        parcel.writeByte(if (dateSwitch) 1 else 0)
        parcel.writeString(week)
        parcel.writeString(age)
        parcel.writeByte(if (ageSwitch) 1 else 0)
        parcel.writeString(sex)
        parcel.writeByte(if (sexSwitch) 1 else 0)
        parcel.writeString(name)
        parcel.writeByte(if (nameSwitch) 1 else 0)
        parcel.writeString(content)
        parcel.writeByte(if (contentSwitch) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up the CREATOR field to rebuild beans from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<WaterMarkViewBean> {
        override fun createFromParcel(parcel: Parcel): WaterMarkViewBean {
            return WaterMarkViewBean(parcel)
        }

        /**
         * Returns an array of the given size, filled with nulls.
         */
        override fun newArray(size: Int): Array<WaterMarkViewBean?> {
            return arrayOfNulls(size)
        }
    }
}
