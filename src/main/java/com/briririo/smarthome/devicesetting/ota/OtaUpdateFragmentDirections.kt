/*
 * Builds navigation directions from the OTA update screen: each companion function wraps one graph
 * action id, toward settings or download, with no arguments.
 */
package com.briririo.smarthome.devicesetting.ota

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class OtaUpdateFragmentDirections private constructor() {
  companion object {
    public fun actionOtaUpdateFragmentToUpdateSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otaUpdateFragment_to_updateSettingFragment)

    public fun actionOtaUpdateFragmentToUpdateDownloadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_otaUpdateFragment_to_updateDownloadFragment)
  }
}
