/*
 * Carries a nullable property code, a content string and a nullable result code through a Parcel.
 * The two Int? fields use writeValue and readValue instead of writeInt, so a null survives the
 * round trip. CREATOR reads the fields back in the same order they are written.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisSetParamsResp(
    var property: Int? = 0,
    var content: String? = null,
    var result: Int? = 0
) : BaseModel(),Parcelable {
    /**
     * Reads property, content and result in write order. readValue returns a boxed Integer or
     * null, and the cast to Int? keeps that null instead of turning it into 0.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeValue writes a type tag before the value, so null is encoded distinctly. This step
        // must stay paired with the readValue call in the constructor.
        dest.writeValue(property)
        dest.writeString(content)
        dest.writeValue(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisSetParamsResp> = object : Parcelable.Creator<AegisSetParamsResp> {
            override fun createFromParcel(source: Parcel): AegisSetParamsResp {
                return AegisSetParamsResp(source)
            }

            override fun newArray(size: Int): Array<AegisSetParamsResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
