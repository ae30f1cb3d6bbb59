/*
 * Reports a percent value and an fid for a keypad fingerprint step, and parcels both as two ints.
 * Unlike the hub responses here, it does not extend BaseModel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class KeyPadFingerPercentageResp(var percent: Int = 0, var fid: Int = 0) : Parcelable {
    /**
     * Reads percent first and then fid, the same order writeToParcel uses; reversing either side
     * would swap the two values.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt())

    override fun toString(): String {
        return "KeyPadFingerPercentageResp(percent=$percent, fid=$fid)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(percent)
        writeInt(fid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPadFingerPercentageResp> = object : Parcelable.Creator<KeyPadFingerPercentageResp> {
            override fun createFromParcel(source: Parcel): KeyPadFingerPercentageResp = KeyPadFingerPercentageResp(source)
            override fun newArray(size: Int): Array<KeyPadFingerPercentageResp?> = arrayOfNulls(size)
        }
    }
}
