/*
 * Models a response with no data. Parceling it writes nothing, and CREATOR recreates it from
 * scratch, so the object's type is the only information a round trip preserves.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class X1SetWiFiPasswordResp(
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<X1SetWiFiPasswordResp> = object : Parcelable.Creator<X1SetWiFiPasswordResp> {
            // Reads nothing from source, which is consistent with the empty writeToParcel.
            override fun createFromParcel(source: Parcel): X1SetWiFiPasswordResp {
                return X1SetWiFiPasswordResp()
            }

            override fun newArray(size: Int): Array<X1SetWiFiPasswordResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
