/*
 * Carries one lock's geofence between components as a Parcelable data class. Equality and copy
 * come from the data class, so two models with the same five strings are equal.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a smart lock is, for auto-unlock: the geofence around it (radius in metres) and the
 * lock's position, all as the cloud sends them (strings); kept per lock pid on the phone and
 * handed to the geofence receiver.
 */
data class AegisLocationModel(
    var pid: String? = null,
    var radius: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var deviceName: String? = null
) : Parcelable {
    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A new field must go
     * in the same place in both methods, or every later field shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(radius)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(deviceName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AegisLocationModel> {
        override fun createFromParcel(parcel: Parcel): AegisLocationModel = AegisLocationModel(parcel)

        override fun newArray(size: Int): Array<AegisLocationModel?> = arrayOfNulls(size)
    }
}
