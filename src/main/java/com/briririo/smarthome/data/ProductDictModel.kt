package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

class ProductDictModel(
    var modelCode: String,
    var proPic: String?,
    var name: String,
    var proIfGateway: Int
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other mixes up the values. proPic is read as nullable; the other string reads use !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelCode)
        parcel.writeString(proPic)
        parcel.writeString(name)
        parcel.writeInt(proIfGateway)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR companion is how Android rebuilds this class from a Parcel; it must keep that
     * name and stay public.
     */
    companion object CREATOR : Parcelable.Creator<ProductDictModel> {
        override fun createFromParcel(parcel: Parcel): ProductDictModel {
            return ProductDictModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductDictModel?> {
            return arrayOfNulls(size)
        }
    }
}
