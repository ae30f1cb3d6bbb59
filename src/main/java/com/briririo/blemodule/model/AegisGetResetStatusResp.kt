/*
 * Holds a reset status reply of six Int values (resetStatus, ver01 to ver04, impact) and parcels
 * them as six Ints in declaration order. Because every field is an Int, the Parcel constructor and
 * writeToParcel must list them in the same order, or values swap without any error.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetResetStatusResp(var resetStatus:Int=0
                              ,var ver01:Int=0
                              ,var ver02:Int=0
                              ,var ver03:Int=0
                              ,var ver04:Int=0
                              ,var  impact:Int=0
) : BaseModel(), Parcelable {
    /**
     * Six readInt calls mapped positionally to resetStatus, ver01, ver02, ver03, ver04, impact,
     * mirroring writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    /**
     * Reordering these writes without reordering the reads shifts every value, for example ver01
     * landing in resetStatus.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(resetStatus)
        writeInt(ver01)
        writeInt(ver02)
        writeInt(ver03)
        writeInt(ver04)
        writeInt(impact)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisGetResetStatusResp> = object :
            Parcelable.Creator<AegisGetResetStatusResp> {
            override fun createFromParcel(source: Parcel): AegisGetResetStatusResp =
                AegisGetResetStatusResp(source)

            override fun newArray(size: Int): Array<AegisGetResetStatusResp?> = arrayOfNulls(size)
        }
    }
}
