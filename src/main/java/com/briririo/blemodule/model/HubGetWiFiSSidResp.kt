/*
 * Wraps a single nullable SSID string for a hub and makes it Parcelable, so the value round-trips
 * through CREATOR, the Parcel constructor and writeToParcel as one string slot.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubGetWiFiSSidResp(var sSid: String? = null) : BaseModel(), Parcelable {
    constructor(source: Parcel) : this(source.readString())

    override fun toString(): String {
        return "HubGetWiFiSSidResp(sSid=$sSid)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing SSID comes back as null after the round trip
        // instead of failing.
        dest.writeString(sSid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubGetWiFiSSidResp> = object : Parcelable.Creator<HubGetWiFiSSidResp> {
            override fun createFromParcel(source: Parcel): HubGetWiFiSSidResp = HubGetWiFiSSidResp(source)
            override fun newArray(size: Int): Array<HubGetWiFiSSidResp?> = arrayOfNulls(size)
        }
    }
}
