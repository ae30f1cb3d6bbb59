/*
 * Carries two integers, percent and fid, across a Parcel. CREATOR rebuilds an instance through the
 * Parcel constructor.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisFbScanPercentResp(
	var percent: Int = 0,
	var fid: Int = 0,
) : BaseModel(), Parcelable {
	override fun toString(): String {
		return "AegisFbScanPercentResp(percent=$percent, fid=$fid)"
	}

	/**
	 * Reads percent then fid, the order writeToParcel writes them. Reversing either side would
	 * silently swap the two values.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(percent)
		parcel.writeInt(fid)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisFbScanPercentResp> {
		override fun createFromParcel(parcel: Parcel): AegisFbScanPercentResp {
			return AegisFbScanPercentResp(parcel)
		}

		override fun newArray(size: Int): Array<AegisFbScanPercentResp?> {
			return arrayOfNulls(size)
		}
	}
}
