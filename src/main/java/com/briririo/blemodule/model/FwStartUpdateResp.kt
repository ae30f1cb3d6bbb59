/*
 * Response model with a single status code, listed on the field, parceled as confirm followed by
 * status as a nullable tagged value.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * toString is inherited, so logs show only confirm.
 */
class FwStartUpdateResp() : BaseModel(), Parcelable {
    /**
     * 状态。
     * 0：Hub 开始升级
     * 2: Hub 已经处在升级中
     */
    var status: Int? = 0

    /**
     * Reads confirm and then status, matching writeToParcel; as? maps anything that is not an Int
     * to null.
     */
    constructor(parcel: Parcel) : this() {
        confirm = parcel.readInt()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FwStartUpdateResp> {
        override fun createFromParcel(parcel: Parcel): FwStartUpdateResp {
            return FwStartUpdateResp(parcel)
        }

        override fun newArray(size: Int): Array<FwStartUpdateResp?> {
            return arrayOfNulls(size)
        }
    }
}
