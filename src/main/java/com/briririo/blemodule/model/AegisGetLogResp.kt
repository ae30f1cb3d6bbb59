/*
 * Carries a log reply made of an Int per and an optional list of LogModel entries, and parcels
 * both. The outer class writes per and then the list, and each entry is written and rebuilt
 * through LogModel's own writeToParcel and CREATOR. The read order in each constructor mirrors its
 * writeToParcel.
 */
package com.briririo.blemodule.model

import android.os.Parcel
import android.os.Parcelable

class AegisGetLogResp(
    var per: Int=0
    ,var slLogModels: ArrayList<LogModel>? = null
) : BaseModel(), Parcelable {

    /**
     * createTypedArrayList rebuilds every entry with LogModel.CREATOR; a list written as null by
     * writeTypedList reads back as null, not as an empty list.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createTypedArrayList<LogModel>(LogModel.CREATOR)
    )

    override fun describeContents() = 0

    override fun toString(): String {
        return "AegisGetLogResp(per=$per, slLogModels=$slLogModels)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(per)
        // writeTypedList records the entry count before the entries, which is how
        // createTypedArrayList knows how many LogModel objects to read.
        writeTypedList(slLogModels)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AegisGetLogResp> = object :
            Parcelable.Creator<AegisGetLogResp> {
            override fun createFromParcel(source: Parcel): AegisGetLogResp =
                AegisGetLogResp(source)

            override fun newArray(size: Int): Array<AegisGetLogResp?> = arrayOfNulls(size)
        }
    }

    /**
     * One log entry; timestamp is nullable, so it is parcelled with writeValue/readValue instead
     * of writeLong/readLong.
     */
    class LogModel(
        var actType: Int = 0,
        var tinyuid:String?=null,
        var fid:Int=0
        ,var timestamp: Long?=null
    ) : Parcelable {
        /**
         * Order is actType, tinyuid, fid, timestamp, the same as writeToParcel; the cast to Long?
         * keeps a null timestamp as null instead of 0.
         */
        constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readValue(Long::class.java.classLoader) as Long?
        )

        override fun describeContents() = 0

        override fun toString(): String {
            return "LogModel(actType=$actType, tinyuid=$tinyuid, fid=$fid, timestamp=$timestamp)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(actType)
            writeString(tinyuid)
            writeInt(fid)
            // writeValue stores a type tag with the value, letting readValue restore a Long or a
            // null.
            writeValue(timestamp)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LogModel> = object : Parcelable.Creator<LogModel> {
                override fun createFromParcel(source: Parcel): LogModel = LogModel(source)
                override fun newArray(size: Int): Array<LogModel?> = arrayOfNulls(size)
            }
        }
    }
}
