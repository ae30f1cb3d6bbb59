/*
 * Response model with no fields of its own; it crosses process boundaries as an empty parcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class BoxSetCountryCodeResp() : BaseModel(), Parcelable {
    override fun describeContents() = 0

    /**
     * Writes nothing, not even the inherited confirm, so createFromParcel rebuilds an instance
     * with confirm 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxSetCountryCodeResp> =
            object : Parcelable.Creator<BoxSetCountryCodeResp> {
                override fun createFromParcel(source: Parcel): BoxSetCountryCodeResp =
                    BoxSetCountryCodeResp()

                override fun newArray(size: Int): Array<BoxSetCountryCodeResp?> = arrayOfNulls(size)
            }
    }
}
