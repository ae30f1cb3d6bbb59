/*
 * Supplies NavDirections factories for the two actions that leave the Wi-Fi input step, each
 * wrapping only an action id with no arguments. The private constructor leaves the companion as
 * the only entry point.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddBleStep21FragmentDirections private constructor() {
  companion object {
    fun actionAddBleStep21FragmentToAddBleStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep21Fragment_to_addBleStep3Fragment)

    fun actionAddBleStep21FragmentToAddBleWifiListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep21Fragment_to_addBleWifiListFragment)
  }
}
