/*
 * Signals a stopped keypad input process and carries no payload. Parceling writes no bytes, and
 * the Parcel constructor ignores its source, so CREATOR always yields an empty instance.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class KeyPadStopInputProcessResp : Parcelable {
    constructor()

    /**
     * Delegates to the empty constructor without reading, which stays correct only while
     * writeToParcel writes nothing.
     */
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun toString(): String {
        return "KeyPadStopInputProcessResp()"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPadStopInputProcessResp> =
            object : Parcelable.Creator<KeyPadStopInputProcessResp> {
                override fun createFromParcel(source: Parcel): KeyPadStopInputProcessResp =
                    KeyPadStopInputProcessResp(source)

                override fun newArray(size: Int): Array<KeyPadStopInputProcessResp?> = arrayOfNulls(size)
            }
    }
}
