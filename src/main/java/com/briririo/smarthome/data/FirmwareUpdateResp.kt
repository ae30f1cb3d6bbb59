/*
 * Holds a firmware update answer and carries it through a Parcel as three nested Parcelables: the
 * response, its Data and Data's ProductModel. Each one writes and reads only its own fields. The
 * writeParcelable calls nest inside each other, so the whole tree travels in one Parcel, and a
 * null data or productmodel survives as null.
 */
package com.briririo.smarthome.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Answer of a firmware update check: code "0" is success, data.productmodel describes the newest
 * firmware for the model (version, download url, checksum, size in bytes, change notes, whether
 * the update is forced ("1"), the lowest battery level in percent to start it, and the seconds
 * the device may take to install it).
 */
class FirmwareUpdateResp() : Parcelable {
    var code: String? = null
    var msg: String? = null
    var data: Data? = null

    /**
     * Computed on each read, never stored or parcelled. Only the exact string "0" counts, so a
     * null code or "00" is a failure.
     */
    val success: Boolean
        get() = code == "0"

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        msg = parcel.readString()
        // readParcelable matches writeParcelable, which writes the class name before the fields,
        // so a class loader is needed to find Data. A null data reads back as null.
        data = parcel.readParcelable(Data::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(msg)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirmwareUpdateResp> {
        override fun createFromParcel(parcel: Parcel): FirmwareUpdateResp {
            return FirmwareUpdateResp(parcel)
        }

        override fun newArray(size: Int): Array<FirmwareUpdateResp?> {
            return arrayOfNulls(size)
        }
    }

    class Data() : Parcelable {
        var productmodel: ProductModel? = null

        constructor(parcel: Parcel) : this() {
            productmodel = parcel.readParcelable(ProductModel::class.java.classLoader)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(productmodel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        class ProductModel() : Parcelable {
            var version: String? = null
            var url: String? = null
            var checksum: String? = null
            /**
             * A plain Long that starts at 0 and is never null.
             */
            var file_size: Long = 0
            var description: String? = null
            var descriptionCn: String? = null
            var forceFlag: String? = null
            /**
             * Nullable, unlike upgradeTimeout, so an unset value can be told apart from 0 percent.
             * It goes through writeValue and readValue to keep that null.
             */
            var minBattery: Int? = null
            var upgradeTimeout: Int = 0

            /**
             * Reads the nine fields in the same order, and with the same Parcel calls, as
             * writeToParcel below. A readInt against a writeValue, for example, would misread
             * every later field.
             */
            constructor(parcel: Parcel) : this() {
                version = parcel.readString()
                url = parcel.readString()
                checksum = parcel.readString()
                file_size = parcel.readLong()
                description = parcel.readString()
                descriptionCn = parcel.readString()
                forceFlag = parcel.readString()
                minBattery = parcel.readValue(Int::class.java.classLoader) as? Int
                // upgradeTimeout comes last on both sides and is 0 when never set.
                upgradeTimeout = parcel.readInt()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(version)
                parcel.writeString(url)
                parcel.writeString(checksum)
                parcel.writeLong(file_size)
                parcel.writeString(description)
                parcel.writeString(descriptionCn)
                parcel.writeString(forceFlag)
                parcel.writeValue(minBattery)
                parcel.writeInt(upgradeTimeout)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ProductModel> {
                override fun createFromParcel(parcel: Parcel): ProductModel {
                    return ProductModel(parcel)
                }

                override fun newArray(size: Int): Array<ProductModel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
