/*
 * Gives type-safe navigation actions leaving the Wi-Fi configuration form, one leading to the
 * Wi-Fi list and one to the configuring screen.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class WifiNetworkConfigurationFragmentDirections private constructor() {
  companion object {
    /**
     * Each factory wraps only an action id, with no arguments, for NavController.navigate.
     */
    fun actionWifiNetworkConfigurationFragmentToWifiListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiNetworkConfigurationFragment_to_wifiListFragment)

    fun actionWifiNetworkConfigurationFragmentToWifiConfiguringFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiNetworkConfigurationFragment_to_wifiConfiguringFragment)
  }
}
