/*
 * Response model carrying a packet address and size next to the inherited confirm. Its parcel
 * holds confirm as an int, then preAddress and size as tagged values, either of which may be null.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class FwFileDataResp() : BaseModel() {
    /**
     * 数据包被Hub 发送的地址
     */
    var preAddress: Long? = 0

    /**
     * 数据包大小，单位：字节
     * 相对于此接口调用时传入的size的增量
     * 增量小于等于0时表示Hub OTA流程异常结束
     */
    var size: Int? = 0
    /**
     * Reads in the order that writeToParcel writes; readValue followed by as? turns a null, or a
     * value of another type, into null.
     */
    constructor(parcel: Parcel) : this() {
        confirm = parcel.readInt()
        preAddress = parcel.readValue(Long::class.java.classLoader) as? Long
        size = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Confirm is left out of this text.
     */
    override fun toString(): String {
        return "FwFileDataResp(preAddress=$preAddress, size=$size)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(preAddress)
        parcel.writeValue(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<FwFileDataResp> {
        override fun createFromParcel(parcel: Parcel): FwFileDataResp {
            return FwFileDataResp(parcel)
        }

        override fun newArray(size: Int): Array<FwFileDataResp?> {
            return arrayOfNulls(size)
        }
    }
}
