/*
 * Describes one feature entry with a title and an Int mode, parcelled in the order feature, title,
 * mode. The extension at the end of the file reads only the mode.
 */
package com.briririo.smarthome.data.feature

import android.os.Parcel
import android.os.Parcelable

data class Feature(
        var feature: String? = null,
        var title: String? = null,
        var mode: Int = 0
) : Parcelable {
    /**
     * Reads two Strings and then an Int, matching writeToParcel; either String may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature)
        parcel.writeString(title)
        parcel.writeInt(mode)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Feature) return false

        if (feature != other.feature) return false
        if (title != other.title) return false
        if (mode != other.mode) return false

        return true
    }

    /**
     * With feature and title null and mode 1, result starts at 0, stays 0 after title, and becomes
     * 31*0+1 = 1.
     */
    override fun hashCode(): Int {
        var result = feature?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()
        return result
    }

    override fun toString(): String {
        return "Feature(feature=$feature, title=$title, mode=$mode)"
    }


    companion object CREATOR : Parcelable.Creator<Feature> {
        override fun createFromParcel(parcel: Parcel): Feature {
            return Feature(parcel)
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * True only when mode is 0, which is also the default, so a Feature built without a mode returns
 * true.
 */
fun Feature.showOffline(): Boolean = mode == 0
