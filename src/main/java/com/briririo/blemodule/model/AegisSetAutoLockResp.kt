/*
 * An empty Parcelable response type that carries no fields. writeToParcel writes nothing, and
 * CREATOR returns a new instance without reading from the Parcel, so the two sides always agree.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetAutoLockResp : BaseModel,Parcelable {
    constructor() : super() {

    }

    /**
     * Writes zero bytes, which matches createFromParcel consuming none. If a field is added, both
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetAutoLockResp> = object : Parcelable.Creator<AegisSetAutoLockResp> {
            override fun createFromParcel(source: Parcel): AegisSetAutoLockResp {
                return AegisSetAutoLockResp()
            }

            override fun newArray(size: Int): Array<AegisSetAutoLockResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
