/*
 * Carries the accessory DeviceModel for the siren screen under the "toSirenSetting" key. toBundle
 * stores it as Parcelable or Serializable, depending on which interface DeviceModel implements,
 * and fromBundle reads it back or yields null when the key is absent.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class AccessorySirenSettingFragmentArgs(
    val toSirenSetting: DeviceModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This is checked at run time, and Parcelable wins if DeviceModel implements both. If it
        // implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("toSirenSetting", this.toSirenSetting as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("toSirenSetting", this.toSirenSetting as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccessorySirenSettingFragmentArgs {
            // The bundle needs the app's class loader to unmarshal the DeviceModel class.
            bundle.classLoader = AccessorySirenSettingFragmentArgs::class.java.classLoader
            val __toSirenSetting : DeviceModel?
            if (bundle.containsKey("toSirenSetting")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    // If the key is present with a null value, the result is null.
                    __toSirenSetting = bundle.get("toSirenSetting") as DeviceModel?
                } else {
                    throw UnsupportedOperationException(DeviceModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __toSirenSetting = null
            }
            return AccessorySirenSettingFragmentArgs(__toSirenSetting)
        }
    }
}
