/*
 * Wraps the single step-1 to Wi-Fi-input navigation action in a NavDirections factory; the private
 * constructor leaves only the companion function usable.
 */
package com.briririo.smarthome.compadddevice.qrcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class QrCodeStep1FragmentDirections private constructor() {
  companion object {
    fun actionQrCodeStep1FragmentToQrCodeStep2InputWifiInfoFragment(): 
        NavDirections = ActionOnlyNavDirections(R.id.action_qrCodeStep1Fragment_to_qrCodeStep2InputWifiInfoFragment)
  }
}
