/*
 * Response model with no fields of its own; it crosses process boundaries as an empty parcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class BoxResetDeviceResp() : BaseModel(), Parcelable {
    override fun describeContents() = 0

    /**
     * Writes nothing, not even the inherited confirm, so createFromParcel rebuilds an instance
     * with confirm 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxResetDeviceResp> =
            object : Parcelable.Creator<BoxResetDeviceResp> {
                override fun createFromParcel(source: Parcel): BoxResetDeviceResp =
                    BoxResetDeviceResp()

                override fun newArray(size: Int): Array<BoxResetDeviceResp?> = arrayOfNulls(size)
            }
    }
}
