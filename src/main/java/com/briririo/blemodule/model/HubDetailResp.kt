/*
 * Response model describing a device: four version integers, a country code, a MAC address, a
 * status int and an auto-update flag. Its parcel holds these eight values in declaration order,
 * with the flag written as 1 or 0. The inherited confirm is not included, so a copy read back has
 * confirm 0.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubDetailResp(
    var ver01: Int = 0,var ver02: Int = 0, var ver03: Int = 0, var ver04: Int = 0,
    var countryCode: String? = null, var macAddress: String? = null, var hubStatus: Int = 0,
    var isAutoUpdate: Boolean = false
) : BaseModel(), Parcelable {
    /**
     * Lists all eight fields but not confirm.
     */
    override fun toString(): String {
        return "HubDetailResp(ver01=$ver01, ver02=$ver02, ver03=$ver03, ver04=$ver04, countryCode=$countryCode, macAddress=$macAddress, hubStatus=$hubStatus, isAutoUpdate=$isAutoUpdate)"
    }
    /**
     * Reads by position, so the order must match writeToParcel exactly; versions 1, 2, 3, 4 come
     * back in the same fields only if neither side is reordered. Any flag int other than 1 gives
     * false.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(ver01)
        writeInt(ver02)
        writeInt(ver03)
        writeInt(ver04)
        writeString(countryCode)
        writeString(macAddress)
        writeInt(hubStatus)
        writeInt((if (isAutoUpdate) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubDetailResp> =
            object : Parcelable.Creator<HubDetailResp> {
                override fun createFromParcel(source: Parcel): HubDetailResp = HubDetailResp(source)

                override fun newArray(size: Int): Array<HubDetailResp?> = arrayOfNulls(size)
            }
    }
}
