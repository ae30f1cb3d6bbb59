/*
 * Carries one reset flag through a Parcel as an int: writeToParcel stores 1 for true and 0 for
 * false, and the Parcel constructor turns that int back into the flag.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class X1CheckResetStatusResp(var isReset: Boolean = false) : BaseModel() {

    /**
     * Only an exact 1 decodes as true; any other int, such as 0 or 2, gives false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (isReset) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<X1CheckResetStatusResp> = object : Parcelable.Creator<X1CheckResetStatusResp> {

            override fun createFromParcel(source: Parcel): X1CheckResetStatusResp = X1CheckResetStatusResp(source)

            override fun newArray(size: Int): Array<X1CheckResetStatusResp?> = arrayOfNulls(size)
        }
    }
}
