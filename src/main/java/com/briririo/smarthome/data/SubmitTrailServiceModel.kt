/*
 * Carries the server's result code and error text for a submitted trial as a Parcelable. result
 * defaults to 0 and errorInfo defaults to null.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 试用提交服务端成功
 */
data class SubmitTrailServiceModel(
    var result: Int? = 0,
    var errorInfo: String? = null
) : Parcelable {

    /**
     * result is read with readValue and cast with as?, so a null written by writeToParcel comes
     * back as null instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(result)
        parcel.writeString(errorInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that the
     * framework uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SubmitTrailServiceModel> {
        override fun createFromParcel(parcel: Parcel): SubmitTrailServiceModel {
            return SubmitTrailServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<SubmitTrailServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
