/*
 * Supplies navigation directions away from the first BLE step screen; each companion function
 * wraps one action id in an argument-free ActionOnlyNavDirections for a NavController to follow.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class AddBleStep1FragmentDirections private constructor() {
  companion object {
    fun actionAddBleStep1FragmentToAddBleStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep1Fragment_to_addBleStep2Fragment)

    /**
     * Builds a fresh directions object on each call, passing no arguments to the destination.
     */
    fun actionAddBleStep1FragmentToSelectAegisForKeyPadFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep1Fragment_to_selectAegisForKeyPadFragment)

    fun actionAddBleStep1FragmentToKeypadResetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleStep1Fragment_to_keypadResetFragment)
  }
}
