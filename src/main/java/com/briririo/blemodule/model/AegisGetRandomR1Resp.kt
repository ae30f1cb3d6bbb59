/*
 * Wraps the single nullable string r1 and parcels it as one string.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetRandomR1Resp(
    var r1:String?=null
) : BaseModel(), Parcelable {

    /**
     * Reads the only value writeToParcel writes; a null r1 stays null after the round trip.
     */
    constructor(source: Parcel) : this(source.readString())

    /**
     * Adding any field here requires a matching read in the Parcel constructor, in the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(r1)
    }

    override fun toString(): String {
        return "AegisGetRandomR1Resp(r1='$r1')"
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisGetRandomR1Resp> = object : Parcelable.Creator<AegisGetRandomR1Resp> {
            override fun createFromParcel(source: Parcel): AegisGetRandomR1Resp = AegisGetRandomR1Resp(source)
            override fun newArray(size: Int): Array<AegisGetRandomR1Resp?> = arrayOfNulls(size)
        }
    }
}
