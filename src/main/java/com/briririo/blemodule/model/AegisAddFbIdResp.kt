/*
 * Response model with no fields of its own. writeToParcel writes nothing, and CREATOR builds a
 * fresh default instance, so a parcel round trip gives back only a new empty object.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisAddFbIdResp : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisAddFbIdResp> =
            object : Parcelable.Creator<AegisAddFbIdResp> {
                override fun createFromParcel(source: Parcel): AegisAddFbIdResp = AegisAddFbIdResp()
                override fun newArray(size: Int): Array<AegisAddFbIdResp?> = arrayOfNulls(size)
            }
    }
}
