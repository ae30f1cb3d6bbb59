/*
 * Stands for a country code setting reply that carries no data; CREATOR rebuilds it from nothing,
 * so a parcel holds no fields for this type.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubSetCountryCodeResp : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Left empty to match createFromParcel, which calls the no-argument constructor without
     * reading the source.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubSetCountryCodeResp> = object : Parcelable.Creator<HubSetCountryCodeResp> {
            override fun createFromParcel(source: Parcel): HubSetCountryCodeResp = HubSetCountryCodeResp()
            override fun newArray(size: Int): Array<HubSetCountryCodeResp?> = arrayOfNulls(size)
        }
    }
}
