/*
 * Holds the one optional DeviceModel navigation argument for the event detection screen under the
 * Bundle key "toEventDetection". toBundle stores it as a Parcelable or a Serializable, depending
 * on which interface DeviceModel implements, checked by reflection. fromBundle reads it back and
 * yields null when the key is absent.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class AccessoryEventDetectionFragmentArgs(
    val toEventDetection: DeviceModel? = null) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a DeviceModel that implements both interfaces is stored
        // as a Parcelable; if it implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("toEventDetection", this.toEventDetection as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("toEventDetection", this.toEventDetection as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccessoryEventDetectionFragmentArgs {
            // Lets the bundle unmarshal DeviceModel with this app's classes.
            bundle.classLoader = AccessoryEventDetectionFragmentArgs::class.java.classLoader
            val __toEventDetection : DeviceModel?
            if (bundle.containsKey("toEventDetection")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    // Casts back whichever form was stored; a stored null gives null.
                    __toEventDetection = bundle.get("toEventDetection") as DeviceModel?
                } else {
                    // Reached only when the key exists but DeviceModel implements neither
                    // interface.
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __toEventDetection = null
            }
            return AccessoryEventDetectionFragmentArgs(__toEventDetection)
        }
    }
}
