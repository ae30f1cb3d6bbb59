/*
 * Carries a single country through a Parcel as a data class. Its one field is written first, as
 * GlobalInfo writes its own.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The global server's site answer for a country; stored under the same key as GlobalInfo, so it
 * keeps GlobalInfo's parcel layout.
 */
data class GlobalSizeInfo(var country: CountryInfo?) : Parcelable {

    /**
     * Reads only the leading country; a version string written after it by GlobalInfo is left
     * unread.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(CountryInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(country, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GlobalSizeInfo> {
        override fun createFromParcel(parcel: Parcel): GlobalSizeInfo = GlobalSizeInfo(parcel)

        override fun newArray(size: Int): Array<GlobalSizeInfo?> = arrayOfNulls(size)
    }
}
