/*
 * An empty Parcelable response that holds no fields. writeToParcel writes nothing, and CREATOR
 * returns a new instance without touching the Parcel, so serialising it carries no information.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetHitThresholdResp : BaseModel,Parcelable {
    constructor() : super() {
    }

    /**
     * Writes no data. createFromParcel reads none, and the two must be changed together if fields
     * are ever added.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetHitThresholdResp> = object : Parcelable.Creator<AegisSetHitThresholdResp> {
            override fun createFromParcel(source: Parcel): AegisSetHitThresholdResp {
                return AegisSetHitThresholdResp()
            }

            override fun newArray(size: Int): Array<AegisSetHitThresholdResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
