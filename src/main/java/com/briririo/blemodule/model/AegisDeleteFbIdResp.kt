/*
 * Response type that carries no payload. Its Parcelable support exists so it can travel in a
 * Parcel, but unparcelling always produces a brand new default instance.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisDeleteFbIdResp :BaseModel(), Parcelable {
    override fun describeContents() = 0

    /**
     * The body is empty, and createFromParcel ignores the source Parcel to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisDeleteFbIdResp> =
            object : Parcelable.Creator<AegisDeleteFbIdResp> {
                override fun createFromParcel(source: Parcel): AegisDeleteFbIdResp =
                    AegisDeleteFbIdResp()

                override fun newArray(size: Int): Array<AegisDeleteFbIdResp?> = arrayOfNulls(size)
            }
    }
}
