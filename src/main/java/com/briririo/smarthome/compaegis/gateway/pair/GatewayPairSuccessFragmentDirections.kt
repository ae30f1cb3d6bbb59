/*
 * Builds the NavDirections for moving from the pairing result screen to Wi-Fi configuration,
 * carrying an integer wifiStatus argument.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import android.os.Bundle

import androidx.navigation.NavDirections

import com.briririo.smarthome.compaegis.R

class GatewayPairSuccessFragmentDirections private constructor() {

  /**
   * As a data class it gets equals by value. The default of 0 matches the factory's default.
   */
  private data class ActionGatewayPairResultFragmentToGatewayWiFiConfigFragment(
    val wifiStatus: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_gatewayPairResultFragment_to_gatewayWiFiConfigFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The destination must declare an argument named exactly "wifiStatus" to read this value.
        result.putInt("wifiStatus", this.wifiStatus)
        return result
    }
  }

  companion object {
    fun actionGatewayPairResultFragmentToGatewayWiFiConfigFragment(wifiStatus: Int = 0):
        NavDirections = ActionGatewayPairResultFragmentToGatewayWiFiConfigFragment(wifiStatus)
  }
}
