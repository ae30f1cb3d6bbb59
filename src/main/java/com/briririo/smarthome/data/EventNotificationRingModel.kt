/*
 * Wraps a single nullable pushSound string so it can be passed as a Parcelable, writing and
 * reading only that one string.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

class EventNotificationRingModel(
    var pushSound: String? = ""
) : Parcelable {
    /**
     * The empty-string default applies only to the primary constructor; a null read from the
     * Parcel stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    /**
     * Writes one string, matching the single read in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushSound)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventNotificationRingModel(" +
                "pushSound=$pushSound" +
                ")"
    }

    companion object CREATOR : Parcelable.Creator<EventNotificationRingModel> {
        override fun createFromParcel(parcel: Parcel): EventNotificationRingModel {
            return EventNotificationRingModel(
                parcel
            )
        }

        override fun newArray(size: Int): Array<EventNotificationRingModel?> {
            return arrayOfNulls(size)
        }
    }
}
