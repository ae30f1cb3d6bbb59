/*
 * Carries the optional DeviceModel argument for the Aegis settings screen to and from a Bundle
 * under the key "mDeviceModel". toBundle chooses Parcelable or Serializable storage by checking
 * DeviceModel's class, and fromBundle reads the same key back, so both methods must keep the key
 * string identical.
 */
package com.briririo.smarthome.compaegis.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AegisSettingFragmentArgs(
    val mDeviceModel: DeviceModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on DeviceModel's type, never on the value, so a null model is
        // still written under the key and later read back as null.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("mDeviceModel", this.mDeviceModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("mDeviceModel", this.mDeviceModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AegisSettingFragmentArgs {
            // The class loader is set before get so the bundle can rebuild DeviceModel, a class
            // from this app.
            bundle.classLoader = AegisSettingFragmentArgs::class.java.classLoader
            val __mDeviceModel : DeviceModel?
            if (bundle.containsKey("mDeviceModel")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    __mDeviceModel = bundle.get("mDeviceModel") as DeviceModel?
                } else {
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __mDeviceModel = null
            }
            return AegisSettingFragmentArgs(__mDeviceModel)
        }
    }
}
