/*
 * Response model holding a file check result code and a restart time in seconds, parceled as
 * confirm followed by two nullable tagged ints.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

/**
 * With no toString override, printing shows only the confirm text from BaseModel.
 */
class FwFileStatusResp() : BaseModel() {

    /**
     * 检查文件的结果
     * 0：文件校验成功
     * 1：文件校验失败
     * 255: 未知错误
     */
    var result: Int? = 0

    /**
     * 系统重启时间, 单位：秒
     */
    var resetTime: Int? = 0

    /**
     * Reads confirm, result and resetTime in the order that writeToParcel writes them; a null that
     * was written reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        confirm = parcel.readInt()
        result = parcel.readValue(Int::class.java.classLoader) as? Int
        resetTime = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(result)
        parcel.writeValue(resetTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FwFileStatusResp> {
        override fun createFromParcel(parcel: Parcel): FwFileStatusResp {
            return FwFileStatusResp(parcel)
        }

        override fun newArray(size: Int): Array<FwFileStatusResp?> {
            return arrayOfNulls(size)
        }
    }
}
