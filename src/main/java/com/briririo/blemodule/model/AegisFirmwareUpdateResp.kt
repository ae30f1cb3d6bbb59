/*
 * Has no fields. writeToParcel leaves the Parcel untouched, and CREATOR answers with a fresh
 * instance.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisFirmwareUpdateResp : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AegisFirmwareUpdateResp> {
        override fun createFromParcel(parcel: Parcel): AegisFirmwareUpdateResp {
            // Nothing is read here because nothing was written, so the receiver gets the type
            // alone.
            return AegisFirmwareUpdateResp()
        }

        override fun newArray(size: Int): Array<AegisFirmwareUpdateResp?> {
            return arrayOfNulls(size)
        }
    }
}
