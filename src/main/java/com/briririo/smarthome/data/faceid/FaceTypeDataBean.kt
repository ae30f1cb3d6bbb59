/*
 * Carries an upload key and a face ID as nullable strings across an Android Parcel.
 */
package com.briririo.smarthome.data.faceid

import android.os.Parcel
import android.os.Parcelable

data class FaceTypeDataBean(
    var uploadKey: String? = null, var faceId: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FaceTypeDataBean> {
        override fun createFromParcel(parcel: Parcel): FaceTypeDataBean {
            return FaceTypeDataBean(parcel)
        }

        override fun newArray(size: Int): Array<FaceTypeDataBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads uploadKey, then faceId, the exact order writeToParcel writes them; a mismatch would
     * silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
        uploadKey = parcel.readString(),
        faceId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uploadKey)
        parcel.writeString(faceId)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are among the contents.
        return 0
    }

}
