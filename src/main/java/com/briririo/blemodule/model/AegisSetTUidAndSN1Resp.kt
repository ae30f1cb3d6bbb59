/*
 * Wraps a single nullable sn2 string as a Parcelable. writeToParcel writes it, CREATOR reads it
 * back through the secondary constructor, and toString exposes it for logging. Since only one
 * field is written and read, the order cannot drift unless a field is added.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetTUidAndSN1Resp(
    var sn2: String? = null
) : BaseModel(), Parcelable {
    /**
     * Reads the one string that writeToParcel wrote. A null written as sn2 is read back as null.
     */
    constructor(source: Parcel) : this(
        source.readString()
    ) {
    }

    override fun toString(): String {
        return "AegisSetTUidAndSN1Resp(sn2=$sn2)"
    }

    /**
     * Writes the only field. Any field added later must be written here and read in the
     * constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sn2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetTUidAndSN1Resp> = object : Parcelable.Creator<AegisSetTUidAndSN1Resp> {
            override fun createFromParcel(source: Parcel): AegisSetTUidAndSN1Resp {
                return AegisSetTUidAndSN1Resp(source)
            }

            override fun newArray(size: Int): Array<AegisSetTUidAndSN1Resp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
