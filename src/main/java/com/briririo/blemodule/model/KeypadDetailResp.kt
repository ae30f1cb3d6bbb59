/*
 * Holds a keypad's detail values (four ver fields, resetStatus, battery and two address strings)
 * and moves them across Android Parcels. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor reads them back by position in that same order. CREATOR.createFromParcel
 * reaches that constructor, so the write order and the read order must always change together.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class KeypadDetailResp(var ver01:Int = 0,
                            var ver02:Int = 0,
                            var ver03:Int = 0,
                            var ver04:Int = 0,
                            var resetStatus:Int = 0,
                            var battery:String? = null,
                            var aegisAddress:String? = null,
                            var macAddress:String? = null) : BaseModel(), Parcelable{
    /**
     * Reads five ints and then three strings; readString can return null, which the nullable
     * String fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(ver01)
        parcel.writeInt(ver02)
        parcel.writeInt(ver03)
        parcel.writeInt(ver04)
        parcel.writeInt(resetStatus)
        parcel.writeString(battery)
        parcel.writeString(aegisAddress)
        parcel.writeString(macAddress)
    }

    override fun toString(): String {
        return "KeypadDetailResp(ver01=$ver01, ver02=$ver02, ver03=$ver03, ver04=$ver04, resetStatus=$resetStatus, battery=$battery, aegisAddress=$aegisAddress, macAddress=$macAddress)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because this companion object is named CREATOR, Java code sees it as a static CREATOR field,
     * which is where Parcel unmarshalling looks for the factory.
     */
    companion object CREATOR : Parcelable.Creator<KeypadDetailResp> {
        override fun createFromParcel(parcel: Parcel): KeypadDetailResp {
            return KeypadDetailResp(parcel)
        }

        override fun newArray(size: Int): Array<KeypadDetailResp?> {
            return arrayOfNulls(size)
        }
    }


}
