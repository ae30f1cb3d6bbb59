/*
 * Marker response with no data of its own. It is parcelled by writing zero bytes, and it is
 * rebuilt by calling the no-argument constructor.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisCancelFbScanResp :BaseModel(), Parcelable {
    override fun describeContents() = 0

    /**
     * Nothing is written, which matches createFromParcel reading nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisCancelFbScanResp> =
            object : Parcelable.Creator<AegisCancelFbScanResp> {
                override fun createFromParcel(source: Parcel): AegisCancelFbScanResp =
                    AegisCancelFbScanResp()

                override fun newArray(size: Int): Array<AegisCancelFbScanResp?> = arrayOfNulls(size)
            }
    }
}
