/*
 * Carries a nullable MAC address string from a hub message and parcels it as one string slot.
 * CREATOR passes the parcel to the secondary constructor, which reads that slot back.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubToAppDataResp(
    var macAddress: String? = null
) : BaseModel(), Parcelable {

    constructor(source: Parcel) : this(source.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
    }

    /**
     * Returns 0 because only a string is written, and no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubToAppDataResp> = object : Parcelable.Creator<HubToAppDataResp> {
            override fun createFromParcel(source: Parcel): HubToAppDataResp = HubToAppDataResp(source)
            override fun newArray(size: Int): Array<HubToAppDataResp?> = arrayOfNulls(size)
        }
    }
}
