/*
 * Holds a lock status report and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes the nine fields, and CREATOR rebuilds an instance through the Parcel
 * constructor. Because Parcel data carries no field names, both sides must handle the same fields
 * in the same order and with the same types. toString prints every field for logging.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisLockStatusAutoResp(
    var lockStatus: Int = 0,
    var doorStatus: Int = 0,
    var battery: Int = 0,
    var unlockType: Int = 0,
    var lockId: String? = null,
    var userId: String? = null,
    var fbId: Int = -1,
    var time:Long=0,
    var alarmTips:Int = 0
) : BaseModel(),Parcelable {
    /**
     * Reads the fields by position: four ints, the two nullable strings, fbId, time as a long,
     * then alarmTips. If a read is moved here or in writeToParcel, every later value lands in the
     * wrong field.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readLong(),
        source.readInt()
    )


    override fun toString(): String {
        return "AegisLockStatusAutoResp(lockStatus=$lockStatus, doorStatus=$doorStatus, battery=$battery, unlockType=$unlockType, lockId=$lockId, userId=$userId, fbId=$fbId, time=$time, alarmTips=$alarmTips)"
    }

    /**
     * Must stay the exact mirror of the Parcel constructor. A new field has to be added at the
     * same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lockStatus)
        dest.writeInt(doorStatus)
        dest.writeInt(battery)
        dest.writeInt(unlockType)
        dest.writeString(lockId)
        dest.writeString(userId)
        dest.writeInt(fbId)
        dest.writeLong(time)
        dest.writeInt(alarmTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisLockStatusAutoResp> = object : Parcelable.Creator<AegisLockStatusAutoResp> {
            override fun createFromParcel(source: Parcel): AegisLockStatusAutoResp {
                return AegisLockStatusAutoResp(source)
            }

            override fun newArray(size: Int): Array<AegisLockStatusAutoResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
