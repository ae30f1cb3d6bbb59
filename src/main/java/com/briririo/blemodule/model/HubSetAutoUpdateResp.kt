/*
 * Marks a finished auto-update setting exchange with no payload of its own; parceling writes
 * nothing, and CREATOR builds a fresh empty instance, so only the type survives transfer.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class HubSetAutoUpdateResp : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no bytes, and createFromParcel reads none, which keeps both sides in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubSetAutoUpdateResp> = object : Parcelable.Creator<HubSetAutoUpdateResp> {
            override fun createFromParcel(source: Parcel): HubSetAutoUpdateResp = HubSetAutoUpdateResp()
            override fun newArray(size: Int): Array<HubSetAutoUpdateResp?> = arrayOfNulls(size)
        }
    }
}
