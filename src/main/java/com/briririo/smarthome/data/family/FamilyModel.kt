/*
 * Describes one family, with its name, picture, creator, inviter and status codes, and passes it
 * between components as a Parcelable. Strings default to empty and ints to -1. The parcel
 * constructor and writeToParcel share one fixed field order, and both must keep it.
 */
package com.briririo.smarthome.data.family

import android.os.Parcel
import android.os.Parcelable

class FamilyModel constructor(
    var id: Long = 0,
    // 家庭id
    var familyId: String? = "",

    // 家庭名
    var familyName: String? = "",
    // 家庭背景图片, http网址
    var familyPicture: String? = "",
    // 创建者用户id
    var creatorId: String? = "",
    // 邀请者用户id
    var inviter: String? = "",

    var state: Int = -1,
    var type: Int = -1,
    // 当前操作的家庭
    var currentFlag: Int = -1
    ) : Parcelable {

    /**
     * The three trailing readInt calls map to state, type and currentFlag in that order.
     * Reordering the writes without the reads would silently swap these values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(familyId)
            writeString(familyName)
            writeString(familyPicture)
            writeString(creatorId)
            writeString(inviter)
            writeInt(state)
            writeInt(type)
            writeInt(currentFlag)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Leaves out id, and puts familyId in single quotes, unlike the other fields.
     */
    override fun toString(): String {
        return "FamilyModel(familyId='$familyId', familyName=$familyName, familyPicture=$familyPicture, creatorId=$creatorId, state=$state, type=$type, inviter=$inviter, currentFlag=$currentFlag)"
    }

    companion object CREATOR : Parcelable.Creator<FamilyModel> {
        override fun createFromParcel(parcel: Parcel): FamilyModel {
            return FamilyModel(parcel)
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<FamilyModel?> {
            return arrayOfNulls(size)
        }
    }
}
