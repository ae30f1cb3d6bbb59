/*
 * Carries the single nullable DeviceModel navigation argument for DeviceNameFragment to and from a
 * Bundle under the key "mDeviceModel". toBundle writes it as Parcelable or Serializable, whichever
 * DeviceModel implements, checking Parcelable first. fromBundle reads it back, giving null when
 * the key is absent.
 */
package com.briririo.smarthome.compaegis.deviceinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class DeviceNameFragmentArgs(
    val mDeviceModel: DeviceModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If DeviceModel is neither Parcelable nor Serializable, nothing is written and the bundle
        // is empty.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("mDeviceModel", this.mDeviceModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("mDeviceModel", this.mDeviceModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceNameFragmentArgs {
            // Sets the class loader so unmarshalling the stored value can find the DeviceModel
            // class.
            bundle.classLoader = DeviceNameFragmentArgs::class.java.classLoader
            val __mDeviceModel : DeviceModel?
            if (bundle.containsKey("mDeviceModel")) {
                // A present key whose type supports neither interface raises
                // UnsupportedOperationException instead of returning null.
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    // A stored null gives a null model.
                    __mDeviceModel = bundle.get("mDeviceModel") as DeviceModel?
                } else {
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mDeviceModel = null
            }
            return DeviceNameFragmentArgs(__mDeviceModel)
        }
    }
}
