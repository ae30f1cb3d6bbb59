/*
 * Holds a reply to a parameter request (property, content, result), all nullable, and parcels them
 * in that order. The Int? fields go through writeValue/readValue so a null survives the round
 * trip; content uses writeString.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetParamsResp(
    var property:Int?=0
    ,var content:String?=null
    ,var result:Int?=0
) : BaseModel(), Parcelable {
    /**
     * Each cast to Int? matches a writeValue in writeToParcel; a stored null comes back as null,
     * not 0.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(property)
        writeString(content)
        writeValue(result)
    }

    override fun toString(): String {
        return "AegisGetParamsResp(property=$property, content=$content, result=$result)"
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisGetParamsResp> = object : Parcelable.Creator<AegisGetParamsResp> {
            override fun createFromParcel(source: Parcel): AegisGetParamsResp = AegisGetParamsResp(source)
            override fun newArray(size: Int): Array<AegisGetParamsResp?> = arrayOfNulls(size)
        }
    }
}
