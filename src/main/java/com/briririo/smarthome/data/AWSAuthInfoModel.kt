/*
 * Holds one set of temporary cloud credentials and carries it through a Parcel, so it can travel
 * in an Intent or Bundle. A caller should treat the keys as usable only until exp has passed.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Temporary AWS credentials for cloud video: access key (ak), secret key (sk), session token
 * (st), and their expiry exp in epoch seconds.
 */
class AWSAuthInfoModel() : Parcelable {
    var ak: String? = null
    var sk: String? = null
    var st: String? = null
    var exp: Long? = null

    constructor(parcel: Parcel) : this() {
        ak = parcel.readString()
        sk = parcel.readString()
        st = parcel.readString()
        // readValue pairs with writeValue, which writes a type tag before the value, so a null exp
        // comes back as null rather than 0.
        exp = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ak)
        parcel.writeString(sk)
        parcel.writeString(st)
        parcel.writeValue(exp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AWSAuthInfoModel> {
        override fun createFromParcel(parcel: Parcel): AWSAuthInfoModel {
            return AWSAuthInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<AWSAuthInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
