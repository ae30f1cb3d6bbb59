/*
 * Describes one Wi-Fi list entry: an SSID string plus mode, encType, signal and connectStatus
 * ints. It parcels these as the string followed by the four ints, and the Parcel constructor reads
 * them in that writeToParcel order, so both must change together.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Each int field defaults to -1 when the object is built without arguments, and parceling carries
 * that -1 through unchanged.
 */
class X1WiFiListResp(
    var sSid: String? = null,
    var mode: Int = -1,
    var encType: Int = -1,
    var signal: Int = -1,
    var connectStatus: Int = -1) : BaseModel(), Parcelable {


    /**
     * readString may return null, which the nullable sSid accepts.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )
    override fun toString(): String {
        return "X1WiFiListResp(sSid=$sSid, mode=$mode, encType=$encType, signal=$signal, connectStatus=$connectStatus)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sSid)
        writeInt(mode)
        writeInt(encType)
        writeInt(signal)
        writeInt(connectStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<X1WiFiListResp> = object : Parcelable.Creator<X1WiFiListResp> {
            override fun createFromParcel(source: Parcel): X1WiFiListResp {
                return X1WiFiListResp(source)
            }

            override fun newArray(size: Int): Array<X1WiFiListResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
