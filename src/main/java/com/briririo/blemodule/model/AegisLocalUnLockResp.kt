/*
 * Marks a local unlock reply with no fields; writeToParcel writes nothing and CREATOR builds a new
 * instance without touching the source Parcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisLocalUnLockResp(
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Left empty because there is no state; any field added later needs matching write and read
     * steps.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisLocalUnLockResp> = object : Parcelable.Creator<AegisLocalUnLockResp> {
            override fun createFromParcel(source: Parcel): AegisLocalUnLockResp = AegisLocalUnLockResp()
            override fun newArray(size: Int): Array<AegisLocalUnLockResp?> = arrayOfNulls(size)
        }
    }
}
