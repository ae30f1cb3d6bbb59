/*
 * Holds one face-pose entry for the adapter and makes it Parcelable so it can be passed in a
 * Parcel. Fields are written and read in the same order: id, type, bitmap, flag. Changing that
 * order on one side only would misread the data.
 */
package com.briririo.smarthome.devicesetting.personalityservice.adapter

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class FaceIDShowExampleBean(
    var id: String? = null, // 人脸部位
    var type: String? = null, // 类型名称
    var showBitmap: Bitmap? = null, // 显示Bitmap
    var flag: Boolean? = null // 显示view
) : Parcelable {
    /**
     * readValue keeps a null flag apart from false, and the safe cast gives null for any value
     * that is not a Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Bitmap::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeParcelable(showBitmap, flags)
        parcel.writeValue(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceIDShowExampleBean> {
        override fun createFromParcel(parcel: Parcel): FaceIDShowExampleBean {
            return FaceIDShowExampleBean(parcel)
        }

        override fun newArray(size: Int): Array<FaceIDShowExampleBean?> {
            return arrayOfNulls(size)
        }
    }
}
