/*
 * Builds the navigation action from the AI box naming screen to the firmware update check, with
 * the device model as its only argument. Callers get it only through the companion factory, typed
 * as NavDirections. getArguments stores the model under "mFromAddDeviceBean", which the
 * destination must read by the same key.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

class AiBoxNameConfigFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal device models compare equal.
   */
  private data class ActionAiboxNameConfigFragmentToCheckFirmwareUpdateFragment(
    val mFromAddDeviceBean: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_aibox_name_config_fragment_to_checkFirmwareUpdateFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The transport is chosen at run time by whether DeviceModel implements Parcelable or
      // Serializable. If it implements neither, the bundle is returned empty. A null model is
      // stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putParcelable("mFromAddDeviceBean", this.mFromAddDeviceBean as? Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putSerializable("mFromAddDeviceBean", this.mFromAddDeviceBean as? Serializable)
      }
      return result
    }
  }

  companion object {
    /**
     * With no argument, the model defaults to null.
     */
    fun actionAiboxNameConfigFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean: DeviceModel?
        = null): NavDirections =
        ActionAiboxNameConfigFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean)
  }
}
