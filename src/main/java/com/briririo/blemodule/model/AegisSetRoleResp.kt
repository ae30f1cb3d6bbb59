/*
 * Holds a single nullable role code and moves it through a Parcel. writeValue and readValue are
 * used so that a null role, which is the default, comes back as null rather than 0. toString
 * reports the field for logging.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetRoleResp(
    var role: Int? = null
) : BaseModel(),Parcelable {
    /**
     * Reads the one tagged value written by writeToParcel. The cast to Int? accepts either a boxed
     * Integer or null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun toString(): String {
        return "AegisSetRoleResp(role=$role)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a type tag plus the value, so a null role is preserved. This must match the
        // readValue call in the constructor.
        dest.writeValue(role)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetRoleResp> = object : Parcelable.Creator<AegisSetRoleResp> {
            override fun createFromParcel(source: Parcel): AegisSetRoleResp {
                return AegisSetRoleResp(source)
            }

            override fun newArray(size: Int): Array<AegisSetRoleResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
