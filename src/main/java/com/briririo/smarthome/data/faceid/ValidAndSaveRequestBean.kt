/*
 * Bundles seven nullable strings into a Parcelable so they can travel through an Android Parcel.
 * It is a plain class rather than a data class, so instances compare by identity and have no
 * generated copy. writeToParcel and the parcel constructor must agree field by field, since a
 * Parcel stores values by position, not by name.
 */
package com.briririo.smarthome.data.faceid

import android.os.Parcel
import android.os.Parcelable

class ValidAndSaveRequestBean(
    var lid: String? = null,
    var fid: String? = null,
    var faceId: String? = null,
    var uploadKey: String? = null,
    var name: String? = null,
    var devicePid: String? = null,
    var faceOrientation: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ValidAndSaveRequestBean> {
        override fun createFromParcel(parcel: Parcel): ValidAndSaveRequestBean {
            return ValidAndSaveRequestBean(parcel)
        }

        override fun newArray(size: Int): Array<ValidAndSaveRequestBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the seven strings in the same order writeToParcel writes them; a new field must go at
     * the same position in both.
     */
    constructor(parcel: Parcel) : this(
        lid = parcel.readString(),
        fid = parcel.readString(),
        faceId = parcel.readString(),
        uploadKey = parcel.readString(),
        name = parcel.readString(),
        devicePid = parcel.readString(),
        faceOrientation = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lid)
        parcel.writeString(fid)
        parcel.writeString(faceId)
        parcel.writeString(uploadKey)
        parcel.writeString(name)
        parcel.writeString(devicePid)
        parcel.writeString(faceOrientation)
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors are among the contents.
        return 0
    }

}
