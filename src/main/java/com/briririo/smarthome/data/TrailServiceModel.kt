/*
 * Holds two nullable integers, both defaulting to zero, and makes them Parcelable so they can
 * travel through Android Parcels by way of the CREATOR companion.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

data class TrailServiceModel(
    var targetFlag: Int? = 0,
    var refuseTimes: Int? = 0
) : Parcelable {
    /**
     * Reads the values back in the order writeToParcel wrote them; writeValue keeps nulls, and as?
     * turns any non-Int value into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(targetFlag)
        parcel.writeValue(refuseTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrailServiceModel> {
        override fun createFromParcel(parcel: Parcel): TrailServiceModel {
            return TrailServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<TrailServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
