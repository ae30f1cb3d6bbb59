/*
 * Base response model holding a confirm integer, parceled as one int. Overrides that call
 * super.writeToParcel put confirm first, so their Parcel constructors must read it first.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

open class BaseModel(var confirm: Int = 0) : Parcelable {
    /**
     * Subclasses without their own toString inherit this text, which shows only confirm.
     */
    override fun toString(): String {
        return "BaseModel(confirm=$confirm)"
    }
    constructor(source: Parcel) : this(
        source.readInt()
    )

    /**
     * Writes confirm as the first int of the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(confirm)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            override fun createFromParcel(source: Parcel): BaseModel = BaseModel(source)

            override fun newArray(size: Int): Array<BaseModel?> = arrayOfNulls(size)
        }
    }
}
