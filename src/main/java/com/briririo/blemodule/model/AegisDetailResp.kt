/*
 * Holds one status report: integer status fields, four nullable version strings, a timestamp, a
 * nullable id string and a timeout setting. It is passed between Android components as a Parcel.
 * writeToParcel writes every field in declaration order. The Parcel constructor reads them back in
 * that same order, and CREATOR calls that constructor to rebuild an instance.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class AegisDetailResp(
	var resetStatus: Int = 0,
	var ver01: String?= null,
	var ver02: String?= null,
	var ver03: String?= null,
	var ver04: String?= null,
	var calibrateStatus: Int = 0,
	var electric: Int = 0,
	var timestamp: Long = 0,
	var impact: Int = 0,
	var autoLockStatus: Int = 0,
	var lockStatus: Int = 0,
	var doorStatus: Int = 0,
	var alarmStatus: Int = 0,
	var hubBindStatus: Int = 0,
	var hubConnectStatus: Int = 0,
	var fpConnectStatus: Int = 0,
	var lockId: String?= null,
	var enableTimeoutAutoLock: Boolean = false,
	var timeoutValue: Int = 0,
) : BaseModel(), Parcelable {
	/**
	 * Formats timestamp through Date(timestamp), so the value is read as milliseconds since the
	 * epoch. For example, 0 prints the epoch instant in the device's default time zone rather than
	 * the raw number.
	 */
	override fun toString(): String {
		return "AegisDetailResp(resetStatus=$resetStatus, ver01=$ver01, ver02=$ver02, ver03=$ver03, ver04=$ver04, calibrateStatus=$calibrateStatus, electric=$electric, timestamp=${Date(timestamp)}, impact=$impact, autoLockStatus=$autoLockStatus, lockStatus=$lockStatus, doorStatus=$doorStatus, alarmStatus=$alarmStatus, hubBindStatus=$hubBindStatus, hubConnectStatus=$hubConnectStatus, fpConnectStatus=$fpConnectStatus, lockId=$lockId, enableTimeoutAutoLock=$enableTimeoutAutoLock, timeoutValue=$timeoutValue)"
	}

	/**
	 * Each read must match writeToParcel at the same position: the Long at the eighth slot, and
	 * the Boolean decoded from an Int where 1 gives true and any other value false. A field added
	 * on one side only shifts every later value.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readLong(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readString(),
		(parcel.readInt() == 1),
		parcel.readInt() ) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(resetStatus)
		parcel.writeString(ver01)
		parcel.writeString(ver02)
		parcel.writeString(ver03)
		parcel.writeString(ver04)
		parcel.writeInt(calibrateStatus)
		parcel.writeInt(electric)
		parcel.writeLong(timestamp)
		parcel.writeInt(impact)
		parcel.writeInt(autoLockStatus)
		parcel.writeInt(lockStatus)
		parcel.writeInt(doorStatus)
		parcel.writeInt(alarmStatus)
		parcel.writeInt(hubBindStatus)
		parcel.writeInt(hubConnectStatus)
		parcel.writeInt(fpConnectStatus)
		parcel.writeString(lockId)
		// Stores the flag as 1 or 0 so the constructor's == 1 comparison restores it.
		parcel.writeInt(if (enableTimeoutAutoLock) 1 else 0)
		parcel.writeInt(timeoutValue)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisDetailResp> {
		override fun createFromParcel(parcel: Parcel): AegisDetailResp {
			return AegisDetailResp(parcel)
		}

		override fun newArray(size: Int): Array<AegisDetailResp?> {
			return arrayOfNulls(size)
		}
	}
}
