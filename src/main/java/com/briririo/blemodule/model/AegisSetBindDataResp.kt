/*
 * An empty Parcelable response with no payload. Nothing is written to the Parcel, and CREATOR
 * builds a fresh instance without reading, so the write side and the read side stay in step.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetBindDataResp :BaseModel,Parcelable {
    constructor() : super() {

    }

    /**
     * Intentionally writes nothing. Any field added later must also be read in createFromParcel,
     * which currently ignores its Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetBindDataResp> = object : Parcelable.Creator<AegisSetBindDataResp> {
            override fun createFromParcel(source: Parcel): AegisSetBindDataResp {
                return AegisSetBindDataResp()
            }

            override fun newArray(size: Int): Array<AegisSetBindDataResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
