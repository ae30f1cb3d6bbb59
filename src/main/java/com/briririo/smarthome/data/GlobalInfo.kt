/*
 * Pairs a country with the country-list version and carries both through a Parcel. As a data
 * class, two infos with equal country and version are equal.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The global server's answer for a country; stored by MKDataUtil.putGlobalInfo. version is the
 * version of the country list (SelectCountryFragment keeps its cached list while it matches).
 */
data class GlobalInfo(var country: CountryInfo?, var version: String? = null) : Parcelable {

    /**
     * Reads country first and version second, the order writeToParcel uses; country may come back
     * null.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(CountryInfo::class.java.classLoader), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(country, flags)
        parcel.writeString(version)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GlobalInfo> {
        override fun createFromParcel(parcel: Parcel): GlobalInfo = GlobalInfo(parcel)

        override fun newArray(size: Int): Array<GlobalInfo?> = arrayOfNulls(size)
    }
}
