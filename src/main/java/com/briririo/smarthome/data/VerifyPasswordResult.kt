/*
 * Wraps one nullable Boolean result as a Parcelable. The Parcel constructor reads back exactly the
 * single value that writeToParcel writes.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

class VerifyPasswordResult(
        var isResult: Boolean? = false,
):
        Parcelable {
    /**
     * readValue returns an untyped object, and the safe cast yields null instead of throwing, so
     * isResult may come back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue records null distinctly, so a null isResult survives the round trip.
        parcel.writeValue(isResult)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyPasswordResult> {
        override fun createFromParcel(parcel: Parcel): VerifyPasswordResult {
            return VerifyPasswordResult(parcel)
        }

        override fun newArray(size: Int): Array<VerifyPasswordResult?> {
            return arrayOfNulls(size)
        }
    }
}
