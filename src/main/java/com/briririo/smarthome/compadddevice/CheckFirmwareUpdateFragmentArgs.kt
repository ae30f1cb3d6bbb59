/*
 * Carries the device model between navigation destinations as one Bundle entry under the key
 * mFromAddDeviceBean. toBundle writes it, choosing Parcelable or Serializable by which interface
 * DeviceModel implements. fromBundle reads it back, giving null when the key is absent.
 */
package com.briririo.smarthome.compadddevice

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briririo.smarthome.data.DeviceModel

import java.io.Serializable

data class CheckFirmwareUpdateFragmentArgs(
        val mFromAddDeviceBean: DeviceModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; if DeviceModel implements neither interface, the bundle is
        // returned empty and fromBundle then yields null.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putParcelable("mFromAddDeviceBean", this.mFromAddDeviceBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
            result.putSerializable("mFromAddDeviceBean", this.mFromAddDeviceBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckFirmwareUpdateFragmentArgs {
            // Set so that the bundle can load the DeviceModel class when it unparcels the entry.
            bundle.setClassLoader(CheckFirmwareUpdateFragmentArgs::class.java.classLoader)
            val __mFromAddDeviceBean: DeviceModel?
            if (bundle.containsKey("mFromAddDeviceBean")) {
                if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) || Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
                    __mFromAddDeviceBean = bundle.get("mFromAddDeviceBean") as DeviceModel?
                } else {
                    // Reached only when the key is present but DeviceModel implements neither
                    // interface.
                    throw UnsupportedOperationException(DeviceModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mFromAddDeviceBean = null
            }
            return CheckFirmwareUpdateFragmentArgs(__mFromAddDeviceBean)
        }
    }
}
