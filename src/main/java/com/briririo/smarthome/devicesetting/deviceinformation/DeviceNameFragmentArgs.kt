/*
 * Holds the optional device PID navigation argument for the rename screen and converts it to and
 * from a Bundle under the key "devicePID".
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceNameFragmentArgs(val devicePID:String? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("devicePID", this.devicePID)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceNameFragmentArgs {
            bundle.setClassLoader(DeviceNameFragmentArgs::class.java.classLoader)
            // A missing key gives a null PID, the same as the constructor default.
            return DeviceNameFragmentArgs(if (bundle.containsKey("devicePID")) bundle.getString("devicePID") else null)
        }
    }
}
