/*
 * Wraps one integer result for a keypad bind step and parcels it as a single int. The Parcel
 * constructor and writeToParcel keep that one slot in step, and result is 0 by default.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class KeyPadBindResp(var result: Int = 0) : BaseModel(), Parcelable {
    constructor(source: Parcel) : this(source.readInt())

    override fun toString(): String {
        return "GetHubWiFiListResp(result=$result)"
    }

    /**
     * with(dest) returns the Unit from writeInt, which matches writeToParcel's return type; only
     * result is written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(result)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPadBindResp> = object : Parcelable.Creator<KeyPadBindResp> {
            override fun createFromParcel(source: Parcel): KeyPadBindResp = KeyPadBindResp(source)
            override fun newArray(size: Int): Array<KeyPadBindResp?> = arrayOfNulls(size)
        }
    }
}
