/*
 * Builds navigation actions without arguments from the Wi-Fi config screen to the hub Wi-Fi list
 * screen and the Wi-Fi setting screen.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

/**
 * Never instantiated; callers use the companion functions, each wrapping one action id in
 * ActionOnlyNavDirections.
 */
class GatewayWiFiConfigFragmentDirections private constructor() {
    companion object {
        fun actionGatewayWiFiConfigFragmentToHubWifiListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_gatewayWiFiConfigFragment_to_hubWifiListFragment)
        fun actionGatewayWiFiConfigFragmentToGatewayWiFiSettingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_gatewayWiFiConfigFragment_to_gatewayWiFiSettingFragment)
    }
}
