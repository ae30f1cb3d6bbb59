/*
 * Marks a local lock reply that carries no fields; parcelling writes nothing, and CREATOR returns
 * a fresh instance without reading the source.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisLocalLockResp(
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Left empty because there is no state, so createFromParcel must not read from the Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisLocalLockResp> = object : Parcelable.Creator<AegisLocalLockResp> {
            override fun createFromParcel(source: Parcel): AegisLocalLockResp = AegisLocalLockResp()
            override fun newArray(size: Int): Array<AegisLocalLockResp?> = arrayOfNulls(size)
        }
    }
}
