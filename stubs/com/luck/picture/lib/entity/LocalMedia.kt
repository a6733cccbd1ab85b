// Stand-in for the PictureSelector fork's LocalMedia (io.github.lucksiege:pictureselector fork, not served):
// a picked picture with the fork's extra fields (cache copy, face detection result, face shape, i2v sample).
package com.luck.picture.lib.entity

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Parcel
import android.os.Parcelable
import com.brimelor.base.tc.DetectResponse
import com.google.gson.Gson
import java.io.File

class LocalMedia() : Parcelable {
    var path: String = ""
    var realPath: String = ""
    var smartPath: String = ""
    var fileName: String = ""
    var size: Long = 0
    var width: Int = 0
    var height: Int = 0
    var cacheFileName: String = ""
    var faceShape: Int = -1
    var i2VSampleOriginUrl: String? = null
    var detectResponse: DetectResponse = DetectResponse()

    private constructor(parcel: Parcel) : this() {
        path = parcel.readString().orEmpty()
        realPath = parcel.readString().orEmpty()
        smartPath = parcel.readString().orEmpty()
        fileName = parcel.readString().orEmpty()
        size = parcel.readLong()
        width = parcel.readInt()
        height = parcel.readInt()
        cacheFileName = parcel.readString().orEmpty()
        faceShape = parcel.readInt()
        i2VSampleOriginUrl = parcel.readString()
        detectResponse = Gson().fromJson(parcel.readString(), DetectResponse::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(realPath)
        parcel.writeString(smartPath)
        parcel.writeString(fileName)
        parcel.writeLong(size)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(cacheFileName)
        parcel.writeInt(faceShape)
        parcel.writeString(i2VSampleOriginUrl)
        parcel.writeString(Gson().toJson(detectResponse))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LocalMedia> {
        override fun createFromParcel(parcel: Parcel) = LocalMedia(parcel)

        override fun newArray(size: Int) = arrayOfNulls<LocalMedia>(size)

        /** A LocalMedia for an image file: name, size and pixel size read from the file. */
        @JvmStatic
        fun generateLocalMedia(context: Context, path: String): LocalMedia = LocalMedia().apply {
            val file = File(path)
            this.path = path
            realPath = path
            smartPath = path
            fileName = file.name
            size = file.length()
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, options)
            width = options.outWidth
            height = options.outHeight
        }
    }
}
