/*
 * Supplies the single argument-free navigation action from the BLE video screen to the first BLE
 * add step.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class AddBleVideoFragmentDirections private constructor() {
  companion object {
    fun actionAddBleVideoFragmentToAddBleStep1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBleVideoFragment_to_addBleStep1Fragment)
  }
}
