/*
 * Holds a bind result code and user, password and uid strings, and parcels them as one int
 * followed by three strings. The Parcel constructor reads fields in the order writeToParcel writes
 * them, so reordering one side breaks the other.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class X1DeviceBindResultResp(var result: Int = 0,
                                  var user: String? = "",
                                  var password: String? = "",
                                  var uid: String? = "") : BaseModel(), Parcelable {

    /**
     * A field that was null when written comes back as null, not as the empty-string default.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Each string value is wrapped in single quotes, so a null field prints as 'null'.
     */
    override fun toString(): String {
        return "X1DeviceBindResultResp(result=$result, user='$user', password='$password', uid='$uid')"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(result)
        writeString(user)
        writeString(password)
        writeString(uid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<X1DeviceBindResultResp> = object : Parcelable.Creator<X1DeviceBindResultResp> {
            override fun createFromParcel(source: Parcel): X1DeviceBindResultResp = X1DeviceBindResultResp(source)
            override fun newArray(size: Int): Array<X1DeviceBindResultResp?> = arrayOfNulls(size)
        }
    }
}
