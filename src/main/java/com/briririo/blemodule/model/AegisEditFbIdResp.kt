/*
 * Carries no fields of its own. writeToParcel writes nothing and CREATOR returns a new instance
 * without reading, so only the type crosses the Parcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisEditFbIdResp : BaseModel(), Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisEditFbIdResp> {
		override fun createFromParcel(parcel: Parcel): AegisEditFbIdResp {
			return AegisEditFbIdResp()
		}

		override fun newArray(size: Int): Array<AegisEditFbIdResp?> {
			return arrayOfNulls(size)
		}
	}
}
