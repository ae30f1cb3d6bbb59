/*
 * Holds one family member's account and membership data and passes it between Android components
 * as a Parcelable. The parcel constructor and writeToParcel must handle the twelve fields in the
 * same order and with the same types, because a parcel is read back by position. CREATOR is what
 * the platform calls to rebuild instances.
 */
package com.briririo.smarthome.data.family

import android.os.Parcel
import android.os.Parcelable

class FamilyMemberModel constructor(
    var id: Long = 0,
    // 用户id
    var userId: String? = null,
    // 家庭id
    var familyId: String? = null,
    // 头像地址
    var avatar: String? = null,
    // 账号名
    var account: String? = null,
    // 昵称
    var nickname: String? = null,
    // 用户状态
    var state: Int = -1,
    // 用户权限
    var type: Int = -1,
    var tinyuid: String? = null,
    // 家庭成员所用语言
    var lang: String? = null,
    // 公司
    var corp: String? = null,
    // 家庭成员账号所属区域
    var registerRegion: String? = null,
    ) : Parcelable {

    /**
     * Reads the fields by position, in writeToParcel's order. readString returns null where null
     * was written, so nullable fields survive the round trip.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(userId)
            writeString(familyId)
            writeString(avatar)
            writeString(account)
            writeString(nickname)
            // If state and type were never set, they keep their -1 default, and the parcel carries
            // that value through unchanged.
            writeInt(state)
            writeInt(type)
            writeString(tinyuid)
            writeString(lang)
            writeString(corp)
            writeString(registerRegion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints every field except id, and null values appear as "null".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("FamilyMemberModel(")
        sb.append("userId=").append(userId)
        sb.append(", familyId=").append(familyId)
        sb.append(", avatar=").append(avatar)
        sb.append(", account=").append(account)
        sb.append(", nickname=").append(nickname)
        sb.append(", state=").append(state)
        sb.append(", type=").append(type)
        sb.append(", tinyuid=").append(tinyuid)
        sb.append(", lang=").append(lang)
        sb.append(", corp=").append(corp)
        sb.append(", registerRegion=").append(registerRegion)
        sb.append(')')
        return sb.toString()
    }

    /**
     * It is named CREATOR so the platform finds the static field that Parcelable requires.
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<FamilyMemberModel> {
        override fun createFromParcel(parcel: Parcel): FamilyMemberModel {
            return FamilyMemberModel(parcel)
        }

        override fun newArray(size: Int): Array<FamilyMemberModel?> {
            return arrayOfNulls(size)
        }
    }
}
