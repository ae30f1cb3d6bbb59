/*
 * Holds a single on or off flag for the auto lock reply and parcels it as one Int.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisIsAutoLockResp(
    //是否开启智能落锁
    var isOpen:Boolean=false
) : BaseModel(), Parcelable {
    override fun toString(): String {
        return "AegisIsAutoLockResp(isOpen=$isOpen)"
    }

    /**
     * A stored 1 gives true; 0 or any other number, such as 2, gives false.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Writes 1 or 0 so the constructor's 1 == readInt() check restores the flag.
        writeInt((if (isOpen) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisIsAutoLockResp> = object :
            Parcelable.Creator<AegisIsAutoLockResp> {
            override fun createFromParcel(source: Parcel): AegisIsAutoLockResp =
                AegisIsAutoLockResp(source)

            override fun newArray(size: Int): Array<AegisIsAutoLockResp?> = arrayOfNulls(size)
        }
    }
}
