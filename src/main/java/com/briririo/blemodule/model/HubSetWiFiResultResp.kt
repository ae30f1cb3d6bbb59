/*
 * Carries one integer result for a hub Wi-Fi setting step and parcels it as a single int. The
 * Parcel constructor feeds that int into the primary constructor, which defaults result to 0 when
 * built without arguments.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubSetWiFiResultResp(var result: Int = 0) : BaseModel(), Parcelable {
    /**
     * Must read the single int that writeToParcel writes, at the same position, or result would
     * get the wrong value.
     */
    constructor(source: Parcel) : this(source.readInt())

    override fun toString(): String {
        return "HubSetWiFiResultResp(result=$result)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubSetWiFiResultResp> = object : Parcelable.Creator<HubSetWiFiResultResp> {
            override fun createFromParcel(source: Parcel): HubSetWiFiResultResp = HubSetWiFiResultResp(source)
            override fun newArray(size: Int): Array<HubSetWiFiResultResp?> = arrayOfNulls(size)
        }
    }
}
