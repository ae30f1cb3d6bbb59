/*
 * Holds one nullable macAddress string and moves it through a Parcel. writeToParcel writes the
 * string, and CREATOR reads it back through the Parcel constructor, so a null value comes back as
 * null.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetBindResultResp(
    var macAddress: String? = null
) : BaseModel(),Parcelable {
    /**
     * Reads the single string written by writeToParcel. A null written there is read back as null
     * here.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )


    /**
     * Writes the only field. The Parcel constructor reads exactly one string in return.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetBindResultResp> = object : Parcelable.Creator<AegisSetBindResultResp> {
            override fun createFromParcel(source: Parcel): AegisSetBindResultResp {
                return AegisSetBindResultResp(source)
            }

            override fun newArray(size: Int): Array<AegisSetBindResultResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
