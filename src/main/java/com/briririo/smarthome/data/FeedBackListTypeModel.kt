/*
 * Describes one feedback type entry with four nullable strings and carries it as a Parcelable data
 * class. As a data class, its equality, hashCode and copy use all four properties, while toString
 * is overridden.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 反馈类型列表数据
 */
data class FeedBackListTypeModel(
    var pid: String? = null,
    var typeIdentifier: String? = null,
    var parentId: String? = null,
    var typeName: String? = null
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them; any of them may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun toString(): String {
        // Only pid and typeIdentifier are quoted in the output.
        return "FeedBackListTypeModel(pid='$pid', typeIdentifier='$typeIdentifier', parentId=$parentId, typeName=$typeName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pid)
        parcel.writeString(typeIdentifier)
        parcel.writeString(parentId)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedBackListTypeModel> {
        override fun createFromParcel(parcel: Parcel): FeedBackListTypeModel {
            return FeedBackListTypeModel(parcel)
        }

        override fun newArray(size: Int): Array<FeedBackListTypeModel?> {
            return arrayOfNulls(size)
        }
    }


}
