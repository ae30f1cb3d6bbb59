/*
 * Carries the one required DeviceModel navigation argument into and out of a Bundle under the key
 * "deviceModel". toBundle stores it as Parcelable or as Serializable, depending on which of the
 * two interfaces DeviceModel implements. fromBundle reads it back. It throws when the key is
 * missing, when the stored value is null, or when the type supports neither form.
 */
package com.briririo.smarthome.devicesetting.storage

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briririo.smarthome.data.DeviceModel

import java.io.Serializable

data class StorageMainFragmentArgs(
    val deviceModel: DeviceModel
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("deviceModel", this.deviceModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("deviceModel", this.deviceModel as Serializable)
        } else {
            throw UnsupportedOperationException(
                DeviceModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StorageMainFragmentArgs {
            // The Bundle gets this class's loader before any read so that it can rebuild the
            // DeviceModel class when unparcelling.
            bundle.classLoader = StorageMainFragmentArgs::class.java.classLoader
            val __deviceModel : DeviceModel?
            if (bundle.containsKey("deviceModel")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    // One generic get serves both storage forms, and a stored null casts to null
                    // and is then rejected below.
                    __deviceModel = bundle.get("deviceModel") as DeviceModel?
                } else {
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__deviceModel == null) {
                    throw IllegalArgumentException("Argument \"deviceModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceModel\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // After the checks above __deviceModel is known to be non-null, so it can be passed
            // straight to the non-null constructor.
            return StorageMainFragmentArgs(__deviceModel)
        }
    }
}
