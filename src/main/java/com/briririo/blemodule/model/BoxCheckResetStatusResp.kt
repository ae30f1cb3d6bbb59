/*
 * Response model carrying a reset flag, parceled as one int, 1 for true and 0 for false; it is
 * Parcelable through BaseModel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class BoxCheckResetStatusResp(var isReset: Boolean = false) : BaseModel() {
    /**
     * Any int other than 1 reads back as false, so 0 or 2 both give isReset false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    /**
     * Confirm is not written, so a copy read back has confirm 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isReset) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxCheckResetStatusResp> =
            object : Parcelable.Creator<BoxCheckResetStatusResp> {
                override fun createFromParcel(source: Parcel): BoxCheckResetStatusResp =
                    BoxCheckResetStatusResp(source)

                override fun newArray(size: Int): Array<BoxCheckResetStatusResp?> =
                    arrayOfNulls(size)
            }
    }
}
