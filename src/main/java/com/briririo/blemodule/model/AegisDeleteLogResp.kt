/*
 * Response with no fields. The Parcel carries no bytes for it, so createFromParcel just builds a
 * new instance and newArray returns an array of nulls of the requested size.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisDeleteLogResp : BaseModel(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisDeleteLogResp> =
            object : Parcelable.Creator<AegisDeleteLogResp> {
                override fun createFromParcel(source: Parcel): AegisDeleteLogResp =
                    AegisDeleteLogResp()

                override fun newArray(size: Int): Array<AegisDeleteLogResp?> = arrayOfNulls(size)
            }
    }
}
