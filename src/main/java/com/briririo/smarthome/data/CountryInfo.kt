/*
 * Describes one country entry that sorts by its nm field and can pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same five strings in the
 * same order.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

data class CountryInfo(
    var id: String?,
    var cd: String?, // 所在洲
    var st: String?, // 简体名称
    var nm: String?, // 繁体字
    var yinpinName: String?
) : Parcelable, Comparable<CountryInfo> {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Sorting throws NullPointerException if either side's nm is null.
     */
    override fun compareTo(other: CountryInfo): Int {
        return this.nm!!.compareTo(other.nm!!)
    }

    /**
     * The write order must match the Parcel constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cd)
        parcel.writeString(st)
        parcel.writeString(nm)
        parcel.writeString(yinpinName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryInfo> {
        override fun createFromParcel(parcel: Parcel): CountryInfo {
            return CountryInfo(parcel)
        }

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }

}
