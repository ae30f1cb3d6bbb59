/*
 * Wraps eight nullable strings as a Parcelable data class: a uid followed by the same fields as
 * ValidAndSaveRequestBean. Being a data class, it gets generated equality and copy. The parcel
 * constructor and writeToParcel share one positional order that starts with uid.
 */
package com.briririo.smarthome.data.faceid

import android.os.Parcel
import android.os.Parcelable

data class ValidAndUploadFaceBean(
    var uid: String? = null,
    var lid: String? = null,
    var fid: String? = null,
    var faceId: String? = null,
    var uploadKey: String? = null,
    var name: String? = null,
    var devicePid: String? = null,
    var faceOrientation: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ValidAndUploadFaceBean> {
        override fun createFromParcel(parcel: Parcel): ValidAndUploadFaceBean {
            return ValidAndUploadFaceBean(parcel)
        }

        override fun newArray(size: Int): Array<ValidAndUploadFaceBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readString may return null, which the nullable properties accept; the order must stay
     * uid first, then lid through faceOrientation, as written below.
     */
    constructor(parcel: Parcel) : this(
        uid = parcel.readString(),
        lid = parcel.readString(),
        fid = parcel.readString(),
        faceId = parcel.readString(),
        uploadKey = parcel.readString(),
        name = parcel.readString(),
        devicePid = parcel.readString(),
        faceOrientation = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(lid)
        parcel.writeString(fid)
        parcel.writeString(faceId)
        parcel.writeString(uploadKey)
        parcel.writeString(name)
        parcel.writeString(devicePid)
        parcel.writeString(faceOrientation)
    }

    override fun describeContents(): Int {
        return 0
    }

}
