/*
 * Describes one AI detection ability of a device, with a duration and a min-max range, and passes
 * it through Parcels. The Parcel constructor reads the fields in the same order writeToParcel
 * writes them, with enable stored as the byte 1 or 0. deepCopy returns an independent instance, so
 * edits to the copy leave the source untouched.
 */
package com.briririo.smarthome.devicesetting.bean

import android.os.Parcel
import android.os.Parcelable

class AiAbilityBean(

    /**
     * 类型
     */
    var type: Int = -1,     //-1：无能力  AI_INTRUSION：区域入侵  AI_SPECIAL_OBJ：特征识别  AI_FACE_REC：人脸检测
    var enable: Boolean = false,//是否存在该能力
    var duration: Int = 0,  //持续时间 (s)
    var valueMin: Int = 0,  //最小值(目标距离范围闭区间) (0-100)
    var valueMax: Int = 0   //最大值(目标距离范围闭区间) (0-100)
) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * 深拷贝
     */
    fun deepCopy():AiAbilityBean{
        // All fields are primitives, so copying each one is enough for a full independent copy.
        val aiAbilityBean = AiAbilityBean()
        aiAbilityBean.type = type
        aiAbilityBean.enable = enable
        aiAbilityBean.duration = duration
        aiAbilityBean.valueMin = valueMin
        aiAbilityBean.valueMax = valueMax
        return aiAbilityBean
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeInt(valueMin)
        parcel.writeInt(valueMax)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AiAbilityBean(type=$type, enable=$enable, duration=$duration, valueMin=$valueMin, valueMax=$valueMax)"
    }

    /**
     * The companion object itself is named CREATOR, the name the Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<AiAbilityBean> {
        override fun createFromParcel(parcel: Parcel): AiAbilityBean {
            return AiAbilityBean(parcel)
        }

        override fun newArray(size: Int): Array<AiAbilityBean?> {
            return arrayOfNulls(size)
        }
    }

}
