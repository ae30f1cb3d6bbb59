/*
 * Stores the signed-in user and carries the whole record through a Parcel, one field after another
 * in a fixed order. A Parcel holds no field names, so the constructor must read each field in the
 * same place, with the call that wrote it. A field added to one side only shifts every later read.
 * Offline keys travel as a typed list of OfKeyResult.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user as stored after login: account, token and the servers the account uses.
 * expire is the token lifetime as the server sends it, as text.
 */
class UserInfoResult() : Parcelable {
    var account: String? = null
    var email: String? = null
    var mobile: String? = null
    var password: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var token: String? = null
    var expire: String? = null
    var uid: String? = null
    var tinyuid: String? = null
    var site: String? = null
    var identity: String? = null
    var country: String? = null
    var countryNameEn: String? = null
    var countryNameZh: String? = null
    var phonecode: String? = null
    var macKey: String? = null
    var oflKeys: ArrayList<OfKeyResult>? = null
    var bindAccount: String? = null
    var svr: String? = null
    var otaUrl: String? = null
    var oauthUrl: String? = null
    var staticUrl: String? = null
    var storeUrl: String? = null
    /**
     * A plain Long starting at 0, never null, unlike LoginResult's nullable storeAuth.
     */
    var storeAuth: Long = 0

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        account = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        password = parcel.readString()
        nickName = parcel.readString()
        avatar = parcel.readString()
        token = parcel.readString()
        expire = parcel.readString()
        uid = parcel.readString()
        tinyuid = parcel.readString()
        site = parcel.readString()
        identity = parcel.readString()
        country = parcel.readString()
        countryNameEn = parcel.readString()
        countryNameZh = parcel.readString()
        phonecode = parcel.readString()
        macKey = parcel.readString()
        // createTypedArrayList pairs with writeTypedList. A null list is written as length -1 and
        // read back as null; an empty list is read back as an empty list.
        oflKeys = parcel.createTypedArrayList(OfKeyResult.CREATOR)
        bindAccount = parcel.readString()
        svr = parcel.readString()
        otaUrl = parcel.readString()
        oauthUrl = parcel.readString()
        staticUrl = parcel.readString()
        storeUrl = parcel.readString()
        // This is the last field on both sides, so new fields are easiest to add after it in both
        // methods.
        storeAuth = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeString(password)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(token)
        parcel.writeString(expire)
        parcel.writeString(uid)
        parcel.writeString(tinyuid)
        parcel.writeString(site)
        parcel.writeString(identity)
        parcel.writeString(country)
        parcel.writeString(countryNameEn)
        parcel.writeString(countryNameZh)
        parcel.writeString(phonecode)
        parcel.writeString(macKey)
        // Writes each OfKeyResult through its own writeToParcel, without class names, which is why
        // the reader passes OfKeyResult.CREATOR.
        parcel.writeTypedList(oflKeys)
        parcel.writeString(bindAccount)
        parcel.writeString(svr)
        parcel.writeString(otaUrl)
        parcel.writeString(oauthUrl)
        parcel.writeString(staticUrl)
        parcel.writeString(storeUrl)
        parcel.writeLong(storeAuth)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the static CREATOR field to rebuild a UserInfoResult from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserInfoResult> {
        override fun createFromParcel(parcel: Parcel): UserInfoResult {
            return UserInfoResult(parcel)
        }

        override fun newArray(size: Int): Array<UserInfoResult?> {
            return arrayOfNulls(size)
        }
    }
}
