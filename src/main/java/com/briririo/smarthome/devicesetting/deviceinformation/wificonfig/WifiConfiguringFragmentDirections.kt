/*
 * Holds static factories for this screen's two navigation actions, to the success and fail
 * screens; each returns an ActionOnlyNavDirections that wraps the action id and passes no
 * arguments.
 */
package com.briririo.smarthome.devicesetting.deviceinformation.wificonfig

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class WifiConfiguringFragmentDirections private constructor() {
  companion object {
    fun actionWifiConfiguringFragmentToWifiConfigSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiConfiguringFragment_to_wifiConfigSuccessFragment)

    fun actionWifiConfiguringFragmentToWifiConfigFailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wifiConfiguringFragment_to_wifiConfigFailFragment)
  }
}
