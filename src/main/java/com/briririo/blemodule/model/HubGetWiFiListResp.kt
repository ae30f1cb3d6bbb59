/*
 * Holds one Wi-Fi entry for a hub, a signal value and a nullable SSID, and moves it through an
 * Android Parcel. The Parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubGetWiFiListResp(var signal: Int = 0, var sSid: String? = null) : BaseModel(), Parcelable {
    constructor(source: Parcel) : this(source.readInt(), source.readString())

    override fun toString(): String {
        return "GetHubWiFiListResp(signal=$signal, sSid=$sSid)"
    }

    /**
     * Writes signal before sSid, the order the Parcel constructor reads; swapping either side
     * would mix up the int and string slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(signal)
        writeString(sSid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubGetWiFiListResp> = object : Parcelable.Creator<HubGetWiFiListResp> {
            override fun createFromParcel(source: Parcel): HubGetWiFiListResp = HubGetWiFiListResp(source)
            override fun newArray(size: Int): Array<HubGetWiFiListResp?> = arrayOfNulls(size)
        }
    }
}
