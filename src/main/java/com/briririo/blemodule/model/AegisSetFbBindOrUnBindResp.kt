/*
 * An empty Parcelable response type with no fields. writeToParcel leaves the Parcel untouched, and
 * CREATOR ignores its Parcel and returns a new instance, so instances of it carry no data.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetFbBindOrUnBindResp :BaseModel,Parcelable {
    constructor() : super() {

    }

    /**
     * Writes nothing. The matching createFromParcel reads nothing, so adding a field requires
     * changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetFbBindOrUnBindResp> = object : Parcelable.Creator<AegisSetFbBindOrUnBindResp> {
            override fun createFromParcel(source: Parcel): AegisSetFbBindOrUnBindResp {
                return AegisSetFbBindOrUnBindResp()
            }

            override fun newArray(size: Int): Array<AegisSetFbBindOrUnBindResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
