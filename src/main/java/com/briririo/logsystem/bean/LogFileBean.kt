/*
 * Describes one log record that is stored as a Room table row, serialized to JSON under short key
 * names, and passed between Android components as a Parcelable. The secondary constructor reads
 * fields in the exact order that writeToParcel writes them. CREATOR rebuilds instances through
 * that constructor.
 */
package com.briririo.logsystem.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briririo.logsystem.db.DbConfig
import com.google.gson.annotations.SerializedName

/**
 * occurTime is the primary key, so two records with the same occurrence time share one row
 * identity.
 */
@Entity(tableName = DbConfig.DB_TABLE_LOG_INFO)
data class LogFileBean(
    @SerializedName("rt") var resType: Int,
    @SerializedName("rc") var resCode: String?,
    @SerializedName("c") var cmd: String?,
    @SerializedName("t") var cmdTo: String?,
    @SerializedName("f") var cmdFrom: String?,
    @SerializedName("ct") var cmdType: String?,
    @PrimaryKey @SerializedName("ot") var occurTime: Long,
    @SerializedName("st") var spendTime: Long,
    @SerializedName("p") var platform: String? = "2",
    @SerializedName("pv") var platformVersion: String? = null,
    @SerializedName("n") var carrier: String? = null,
    @SerializedName("o") var operator: String? = null,
    @SerializedName("rs") var rssi: Int? = -1,
    @SerializedName("i") var identity: String? = null,
    @SerializedName("tv") var cmdToVersion: String? = null,
    @SerializedName("cp") var cmdPara: String? = null,
    @SerializedName("rm") var resMsg: String? = null,
    @SerializedName("v") var version: String? = null,
    @SerializedName("mt") var mobileModelType: String? = null,
    @SerializedName("r") var relationId: String? = null
) : Parcelable {
    /**
     * Reads all twenty fields in the same order writeToParcel writes them. Changing one side
     * without the other shifts every later field onto the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resType)
        parcel.writeString(resCode)
        parcel.writeString(cmd)
        parcel.writeString(cmdTo)
        parcel.writeString(cmdFrom)
        parcel.writeString(cmdType)
        parcel.writeLong(occurTime)
        parcel.writeLong(spendTime)
        parcel.writeString(platform)
        parcel.writeString(platformVersion)
        parcel.writeString(carrier)
        parcel.writeString(operator)
        // rssi is nullable, so it goes through writeValue, which stores a type tag and accepts
        // null where writeInt would not. The constructor reads it back with readValue.
        parcel.writeValue(rssi)
        parcel.writeString(identity)
        parcel.writeString(cmdToVersion)
        parcel.writeString(cmdPara)
        parcel.writeString(resMsg)
        parcel.writeString(version)
        parcel.writeString(mobileModelType)
        parcel.writeString(relationId)
    }

    /**
     * None of the fields are file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the Android runtime finds it as the static Parcelable
     * creator.
     */
    companion object CREATOR : Parcelable.Creator<LogFileBean> {
        override fun createFromParcel(parcel: Parcel): LogFileBean {
            return LogFileBean(parcel)
        }

        /**
         * The array starts filled with nulls for the parcel framework to populate.
         */
        override fun newArray(size: Int): Array<LogFileBean?> {
            return arrayOfNulls(size)
        }
    }

}
