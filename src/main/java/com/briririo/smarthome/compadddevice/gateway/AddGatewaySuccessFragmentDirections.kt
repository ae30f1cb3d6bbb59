/*
 * Builds the navigation action from the gateway success screen to the firmware-check screen,
 * packing an optional DeviceModel into the argument Bundle under the key "mFromAddDeviceBean".
 */
package com.briririo.smarthome.compadddevice.gateway

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

class AddGatewaySuccessFragmentDirections private constructor() {
  private data class ActionAddGatewaySuccessFragmentToCheckFirmwareUpdateFragment(
    val mFromAddDeviceBean: DeviceModel? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_addGatewaySuccessFragment_to_checkFirmwareUpdateFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the Bundle method from DeviceModel's type at runtime: Parcelable first, then
        // Serializable, and if it is neither the Bundle stays empty. A null model is stored as a
        // null value under the key.
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putParcelable("mFromAddDeviceBean", this.mFromAddDeviceBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          result.putSerializable("mFromAddDeviceBean", this.mFromAddDeviceBean as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * The private constructor and private action class leave this factory as the only way for
     * callers to build the action.
     */
    public fun actionAddGatewaySuccessFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean:
        DeviceModel? = null): NavDirections =
        ActionAddGatewaySuccessFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean)
  }
}
