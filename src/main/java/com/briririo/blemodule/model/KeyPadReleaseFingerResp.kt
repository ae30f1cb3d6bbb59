/*
 * Carries one integer actionType for a keypad finger-release event and parcels it as a single int,
 * which CREATOR restores through the Parcel constructor. It implements Parcelable directly,
 * without BaseModel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * actionType defaults to 0, and nothing here limits its range.
 */
class KeyPadReleaseFingerResp(var actionType: Int = 0) : Parcelable {
    constructor(source: Parcel) : this(source.readInt())

    override fun toString(): String {
        return "KeyPadReleaseFingerResp(actionType=$actionType)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(actionType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyPadReleaseFingerResp> = object : Parcelable.Creator<KeyPadReleaseFingerResp> {
            override fun createFromParcel(source: Parcel): KeyPadReleaseFingerResp = KeyPadReleaseFingerResp(source)
            override fun newArray(size: Int): Array<KeyPadReleaseFingerResp?> = arrayOfNulls(size)
        }
    }
}
