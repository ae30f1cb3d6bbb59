/*
 * Wraps a single nullable sn2 string for Parcel transport. writeToParcel writes sn2, and CREATOR
 * passes the Parcel to the secondary constructor, which reads that one string back. A null sn2
 * survives the round trip as null.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetGuestTUidAndSN1Resp(
    var sn2: String? = null
) : BaseModel(), Parcelable {


    /**
     * Delegates to the primary constructor with the one string read from the Parcel. The order
     * matches writeToParcel, which writes only sn2.
     */
    constructor(source: Parcel) : this(
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sn2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetGuestTUidAndSN1Resp> = object : Parcelable.Creator<AegisSetGuestTUidAndSN1Resp> {
            override fun createFromParcel(source: Parcel): AegisSetGuestTUidAndSN1Resp {
                return AegisSetGuestTUidAndSN1Resp(source)
            }

            override fun newArray(size: Int): Array<AegisSetGuestTUidAndSN1Resp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
