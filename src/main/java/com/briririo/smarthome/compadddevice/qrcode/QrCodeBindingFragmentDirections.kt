/*
 * Builds the navigation action from the QR-code binding screen to the firmware-update check
 * screen. The factory returns a NavDirections with a fixed action ID, whose arguments hold the
 * optional device model under "mFromAddDeviceBean". The model is stored as Parcelable when
 * DeviceModel implements it and otherwise as Serializable.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to build directions.
 */
class QrCodeBindingFragmentDirections private constructor() {
  companion object {
    fun actionQrCodeBindingFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean:
        DeviceModel? = null): NavDirections =
        ActionQrCodeBindingFragmentToCheckFirmwareUpdateFragment(mFromAddDeviceBean)
  }

  private data class ActionQrCodeBindingFragmentToCheckFirmwareUpdateFragment(
    val mFromAddDeviceBean: DeviceModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_qrCodeBindingFragment_to_checkFirmwareUpdateFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // If DeviceModel implements neither interface, the returned bundle is empty and the
      // destination receives no device model.
      if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putParcelable("mFromAddDeviceBean", this.mFromAddDeviceBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
        result.putSerializable("mFromAddDeviceBean", this.mFromAddDeviceBean as Serializable?)
      }
      return result
    }
  }
}
