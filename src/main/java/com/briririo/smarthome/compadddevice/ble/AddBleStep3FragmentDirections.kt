/*
 * Builds the navigation action from the third BLE add step to the firmware update check, carrying
 * an optional DeviceModel. The companion factory wraps the model in a private data class, and its
 * getArguments packs the model into a Bundle under the key mFromAddDeviceBean.
 */
package com.briririo.smarthome.compadddevice.ble

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel

import java.io.Serializable

class AddBleStep3FragmentDirections private constructor() {
  private data class ActionAddBleStep3FragmentToCheckFirmwareUpdateFragment(
    val mFromAddDeviceBean: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_addBleStep3Fragment_to_checkFirmwareUpdateFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the DeviceModel class, not the value, so a null model is still
        // written as a null entry; if the class is neither Parcelable nor Serializable, the Bundle
        // stays empty.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putParcelable("mFromAddDeviceBean", this.mFromAddDeviceBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putSerializable("mFromAddDeviceBean", this.mFromAddDeviceBean as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionAddBleStep3FragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean: DeviceModel? =
        null): NavDirections =
        ActionAddBleStep3FragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean)
  }
}
