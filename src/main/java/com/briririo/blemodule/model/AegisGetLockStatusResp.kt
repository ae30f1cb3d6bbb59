/*
 * Holds one lock status reply (lock state, battery, association flag, door state, calibration
 * code) and lets it cross process or component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and Android rebuilds instances through
 * CREATOR.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetLockStatusResp(
    //门锁状态 1未锁门 2锁门
    var lockStatus:Int =0
    //电量
    ,var battery:Int=0
    //关联状态 true 已关联 false 未关联
    ,var isFbConnect:Boolean=false
    //门状态 0未知 1关门 2开门
    ,var doorStatus:Int=0
    //校准状态 01已校准 02未校准
    ,var calibrateStatus:String?="00"
) : BaseModel(), Parcelable {
    override fun toString(): String {
        return "AegisGetLockStatusResp(lockStatus=$lockStatus, battery=$battery, isFbConnect=$isFbConnect, doorStatus=$doorStatus, calibrateStatus='$calibrateStatus')"
    }

    /**
     * Reads the five values in exactly the order writeToParcel wrote them; the flag becomes true
     * only for a stored 1, so 0 or any other number gives false.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(lockStatus)
        writeInt(battery)
        // Parcel gets the Boolean as an Int, 1 for true and 0 for false, matching the 1 ==
        // readInt() check on the way back.
        writeInt((if (isFbConnect) 1 else 0))
        writeInt(doorStatus)
        // writeString accepts null, so a null calibrateStatus reads back as null rather than the
        // "00" default.
        writeString(calibrateStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisGetLockStatusResp> = object :
            Parcelable.Creator<AegisGetLockStatusResp> {
            override fun createFromParcel(source: Parcel): AegisGetLockStatusResp =
                AegisGetLockStatusResp(source)

            override fun newArray(size: Int): Array<AegisGetLockStatusResp?> = arrayOfNulls(size)
        }
    }
}
