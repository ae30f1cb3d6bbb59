/*
 * Response model carrying an update status code and an update mode, whose codes are listed on the
 * fields. Its parcel holds confirm as an int, followed by status and updateMode as tagged values,
 * each of which may be null.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class FwFileInfoResp() : BaseModel() {
    /**
     * 状态
     * -1:错误
     * 0:未执行
     * 1:开始更新
     * 2:更新中
     * 3:更新完成
     */
    var status: Int? = 0
    /**
     * 升级方式
     * 0：WiFi 更新
     * 1：蓝牙更新
     */
    var updateMode: Int? = 0

    /**
     * Field order must match writeToParcel: confirm, status, updateMode. A missing or wrongly
     * typed value becomes null through as?.
     */
    constructor(parcel: Parcel) : this() {
        confirm = parcel.readInt()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        updateMode = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(status)
        parcel.writeValue(updateMode)
    }

    override fun toString(): String {
        return "FwFileInfoResp(status=$status, updateMode=$updateMode)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Kotlin emits the static field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<FwFileInfoResp> {
        override fun createFromParcel(parcel: Parcel): FwFileInfoResp {
            return FwFileInfoResp(parcel)
        }

        override fun newArray(size: Int): Array<FwFileInfoResp?> {
            return arrayOfNulls(size)
        }
    }

}
