/*
 * Carries an optional list of FbIDModel entries, each holding two ints, across a Parcel. The outer
 * writeTypedList writes each entry through FbIDModel.writeToParcel. createTypedArrayList reads the
 * entries back through the nested CREATOR.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetFbIdListResp(
	var fbIdList: java.util.ArrayList<FbIDModel> ?= null
) : BaseModel(), Parcelable {
	override fun toString(): String {
		return "AegisGetFbIdListResp(fbIdList=$fbIdList)"
	}

	/**
	 * A null list comes back as null, because writeTypedList records a length of -1 for null and
	 * createTypedArrayList returns null on that length.
	 */
	constructor(parcel: Parcel) : this(
		parcel.createTypedArrayList(FbIDModel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeTypedList(fbIdList)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AegisGetFbIdListResp> {
		override fun createFromParcel(parcel: Parcel): AegisGetFbIdListResp {
			return AegisGetFbIdListResp(parcel)
		}

		override fun newArray(size: Int): Array<AegisGetFbIdListResp?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * Both fields default to -1, not 0, when built without arguments.
	 */
	class FbIDModel(
		var fbId: Int = -1,
		var fbType: Int = -1,
	) : Parcelable {
		override fun toString(): String {
			return "FbIDModel(fbId=$fbId, fbType=$fbType)"
		}

		/**
		 * Reads fbId then fbType, matching the write order.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readInt()) {
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeInt(fbId)
			parcel.writeInt(fbType)
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR : Parcelable.Creator<FbIDModel> {
			override fun createFromParcel(parcel: Parcel): FbIDModel {
				return FbIDModel(parcel)
			}

			override fun newArray(size: Int): Array<FbIDModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
