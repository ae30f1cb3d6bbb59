/*
 * Carries a device's macAddress together with its offline key, firmware key and tinyUid between
 * Android components as a Parcelable. All four values are nullable strings that default to null.
 * The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 生成key模型
 */
data class SLGenKeyModel(
    var macAddress: String? = null,
    /**
     * 设备的离线key
     */
    var offlineKey: String? = null,

    /**
     * 设备固件key
     */
    var firmwareKey: String? = null,
    /**
     * 蓝牙设备的唯一标识
     */
    var tinyUid: String? = null

) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel writes them: macAddress, offlineKey,
     * firmwareKey, tinyUid. Swapping any two reads would put values into the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * A null field is written as a null string, and readString gives it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(macAddress)
        writeString(offlineKey)
        writeString(firmwareKey)
        writeString(tinyUid)
    }

    /**
     * The parcel holds no file descriptors, so no content flags are reported.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SLGenKeyModel> = object : Parcelable.Creator<SLGenKeyModel> {
            override fun createFromParcel(source: Parcel): SLGenKeyModel = SLGenKeyModel(source)
            override fun newArray(size: Int): Array<SLGenKeyModel?> = arrayOfNulls(size)
        }
    }
}
