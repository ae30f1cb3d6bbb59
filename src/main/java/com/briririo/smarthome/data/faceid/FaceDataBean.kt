/*
 * Holds one face record's names, ids and face counts, and carries it through an Android Parcel:
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.briririo.smarthome.data.faceid

import android.os.Parcel
import android.os.Parcelable

data class FaceDataBean(
    var faceName: String? = null,
    var fid: String? = null,
    var lid: String? = null,
    var uid: String? = null,
    var userFid: String? = null,
    var savedFaceCount: Int? = null,
    var maxEnableInputFaceCount: Int? = null,
    var mDataUploaded: List<Short>? = null
) : Parcelable {
    /**
     * Reads must keep writeToParcel's order; readValue restores null counts, and the unpassed last
     * parameter keeps its null default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faceName)
        parcel.writeString(fid)
        parcel.writeString(lid)
        parcel.writeString(uid)
        parcel.writeString(userFid)
        // Using writeValue rather than writeInt lets a null count survive the round trip.
        parcel.writeValue(savedFaceCount)
        parcel.writeValue(maxEnableInputFaceCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FaceDataBean> {
        override fun createFromParcel(parcel: Parcel): FaceDataBean {
            return FaceDataBean(parcel)
        }

        override fun newArray(size: Int): Array<FaceDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
