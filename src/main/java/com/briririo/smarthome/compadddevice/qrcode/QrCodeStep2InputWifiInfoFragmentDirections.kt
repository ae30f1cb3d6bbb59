/*
 * Builds the navigation directions that lead out of the Wi-Fi input screen. One action carries no
 * arguments and goes to the local Wi-Fi list. The other packs an optional mode code, SSID and
 * password into a Bundle for the description screen. Callers reach both only through the companion
 * factories, because the outer constructor and the argument-carrying class are private.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class QrCodeStep2InputWifiInfoFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal arguments compare equal; each of the three fields
   * defaults to null.
   */
  private data class ActionQrCodeStep2InputWifiInfoFragmentToQrCodeDescriptionFragment(
    val modeCode: String? = null,
    val wifiSSID: String? = null,
    val wifiPassword: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_qrCodeStep2InputWifiInfoFragment_to_qrCodeDescriptionFragment

    /**
     * Builds a fresh Bundle on each call and stores null values under their keys rather than
     * leaving the keys out. These keys must match the names the destination reads its arguments
     * by.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("modeCode", this.modeCode)
        result.putString("wifiSSID", this.wifiSSID)
        result.putString("wifiPassword", this.wifiPassword)
        return result
      }
  }

  companion object {
    /**
     * Uses ActionOnlyNavDirections because this action passes no arguments, so getArguments yields
     * an empty Bundle.
     */
    fun actionQrCodeStep2InputWifiInfoFragmentToQrCodeLocalWifiListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qrCodeStep2InputWifiInfoFragment_to_qrCodeLocalWifiListFragment)

    fun actionQrCodeStep2InputWifiInfoFragmentToQrCodeDescriptionFragment(
      modeCode: String? = null,
      wifiSSID: String? = null,
      wifiPassword: String? = null
    ): NavDirections =
        ActionQrCodeStep2InputWifiInfoFragmentToQrCodeDescriptionFragment(modeCode, wifiSSID,
            wifiPassword)
  }
}
