/*
 * An empty Parcelable response with no payload. Nothing is written on the way out, and CREATOR
 * returns a new instance without reading, so both directions handle zero bytes.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSyncTimeResp : BaseModel,Parcelable {
    constructor() : super() {

    }

    /**
     * Writes nothing, matching createFromParcel, which ignores its Parcel. If fields are added,
     * both sides must change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSyncTimeResp> = object : Parcelable.Creator<AegisSyncTimeResp> {
            override fun createFromParcel(source: Parcel): AegisSyncTimeResp {
                return AegisSyncTimeResp()
            }

            override fun newArray(size: Int): Array<AegisSyncTimeResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
