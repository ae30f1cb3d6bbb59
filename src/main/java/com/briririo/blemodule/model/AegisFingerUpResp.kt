/*
 * Has no state. Parceling writes zero bytes, and createFromParcel builds an empty instance without
 * touching the Parcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisFingerUpResp : BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisFingerUpResp> {
		override fun createFromParcel(parcel: Parcel): AegisFingerUpResp {
			return AegisFingerUpResp()
		}

		override fun newArray(size: Int): Array<AegisFingerUpResp?> {
			return arrayOfNulls(size)
		}
	}
}
