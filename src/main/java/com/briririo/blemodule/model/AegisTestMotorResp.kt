/*
 * An empty Parcelable response type with no fields. writeToParcel writes no data, and CREATOR
 * makes a new instance without reading the Parcel, so the serialised form is always empty.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisTestMotorResp : BaseModel,Parcelable {
    constructor() : super() {

    }

    /**
     * Writes zero bytes. createFromParcel reads none, and both must gain any new field at the same
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisTestMotorResp> = object : Parcelable.Creator<AegisTestMotorResp> {
            override fun createFromParcel(source: Parcel): AegisTestMotorResp {
                return AegisTestMotorResp()
            }

            override fun newArray(size: Int): Array<AegisTestMotorResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
