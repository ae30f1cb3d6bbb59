/*
 * Moves the optional DeviceModel argument of the gateway setting destination into and out of a
 * Bundle under the key "mDeviceModel". toBundle picks putParcelable or putSerializable by checking
 * DeviceModel's type at runtime. fromBundle reads the value back and gives null when the key is
 * absent.
 */
package com.briririo.smarthome.compaegis.gateway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class GatewaySettingFragmentArgs(
    val mDeviceModel: DeviceModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable. If
        // it implements neither, nothing is written and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("mDeviceModel", this.mDeviceModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("mDeviceModel", this.mDeviceModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewaySettingFragmentArgs {
            // The class loader is set so the bundle can rebuild DeviceModel from this module's
            // classes.
            bundle.classLoader = GatewaySettingFragmentArgs::class.java.classLoader
            val __mDeviceModel : DeviceModel?
            if (bundle.containsKey("mDeviceModel")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    // When the key is present but holds null, the result is null.
                    __mDeviceModel = bundle.get("mDeviceModel") as DeviceModel?
                } else {
                    // This is reached only when the key exists but DeviceModel is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mDeviceModel = null
            }
            return GatewaySettingFragmentArgs(__mDeviceModel)
        }
    }
}
