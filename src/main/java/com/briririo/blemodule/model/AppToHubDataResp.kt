/*
 * Response model carrying one MAC address string, parceled as that single string.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AppToHubDataResp(var macAddress: String? = null) : BaseModel(), Parcelable {
    /**
     * Reads back the one string that writeToParcel wrote; a null macAddress round-trips as null.
     */
    constructor(source: Parcel) : this(
        source.readString()
    )

    /**
     * Only macAddress is written and the inherited confirm is skipped, so a copy read back has
     * confirm 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(macAddress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppToHubDataResp> =
            object : Parcelable.Creator<AppToHubDataResp> {
                override fun createFromParcel(source: Parcel): AppToHubDataResp =
                    AppToHubDataResp(source)

                override fun newArray(size: Int): Array<AppToHubDataResp?> = arrayOfNulls(size)
            }
    }
}
