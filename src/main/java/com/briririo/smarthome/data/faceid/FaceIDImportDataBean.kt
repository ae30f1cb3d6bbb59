/*
 * Holds a face record for import along with its selection flag, and carries it through an Android
 * Parcel: writeToParcel writes the fields in a fixed order, which the Parcel constructor, reached
 * through CREATOR, reads back in the same order.
 */
package com.briririo.smarthome.data.faceid

import android.os.Parcel
import android.os.Parcelable

data class FaceIDImportDataBean(
    var faceName: String? = null,
    var fid: String? = null,
    var lid: String? = null,
    var uid: String? = null,
    var userFid: String? = null,
    var savedFaceCount: Int? = null,
    var maxEnableInputFaceCount: Int? = null,
    var isSelect: Boolean? = null,
    var mDataUploaded: List<Short>? = null
) : Parcelable {
    /**
     * Each read pairs with writeToParcel by position, so adding or reordering a field means
     * changing both; readValue with as? yields null for a null count or flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faceName)
        parcel.writeString(fid)
        parcel.writeString(lid)
        parcel.writeString(uid)
        parcel.writeString(userFid)
        parcel.writeValue(savedFaceCount)
        parcel.writeValue(maxEnableInputFaceCount)
        // isSelect goes last to match the eighth read in the Parcel constructor.
        parcel.writeValue(isSelect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceIDImportDataBean> {
        override fun createFromParcel(parcel: Parcel): FaceIDImportDataBean {
            return FaceIDImportDataBean(parcel)
        }

        override fun newArray(size: Int): Array<FaceIDImportDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
