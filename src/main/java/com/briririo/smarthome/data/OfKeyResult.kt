/*
 * Carries one offline key both as a Parcelable and as a Serializable. It fits in a Bundle either
 * way, and also inside UserInfoResult's parcelled list.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * A user's offline key for one lock: the device pid and its Base64 key.
 */
class OfKeyResult() : Parcelable, Serializable {
    var devicePid: String? = null
    var key: String? = null

    constructor(parcel: Parcel) : this() {
        devicePid = parcel.readString()
        key = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(devicePid)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints only devicePid, so the key never appears in this text.
     */
    override fun toString(): String {
        return "OfKeyResult(devicePid=$devicePid)"
    }

    companion object CREATOR : Parcelable.Creator<OfKeyResult> {
        /**
         * Because it is const in the companion, this becomes a static field of OfKeyResult that
         * Java serialization reads. Changing it breaks the reading of objects serialized earlier.
         */
        private const val serialVersionUID = 1L

        override fun createFromParcel(parcel: Parcel): OfKeyResult {
            return OfKeyResult(parcel)
        }

        override fun newArray(size: Int): Array<OfKeyResult?> {
            return arrayOfNulls(size)
        }
    }
}
