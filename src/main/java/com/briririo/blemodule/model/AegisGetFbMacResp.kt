/*
 * Wraps one nullable string, macAddress, for passing through a Parcel. It uses writeString and
 * readString, so a null value survives the round trip, and CREATOR rebuilds an instance through
 * the Parcel constructor.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetFbMacResp(
	var macAddress: String?= null,
) : BaseModel(), Parcelable {
	override fun toString(): String {
		return "AegisGetFbMacResp(macAddress=$macAddress)"
	}

	constructor(parcel: Parcel) : this(
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(macAddress)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisGetFbMacResp> {
		override fun createFromParcel(parcel: Parcel): AegisGetFbMacResp {
			return AegisGetFbMacResp(parcel)
		}

		override fun newArray(size: Int): Array<AegisGetFbMacResp?> {
			return arrayOfNulls(size)
		}
	}
}
