/*
 * Gives the argument-free navigation action from the keypad reset screen to the second BLE add
 * step, as NavDirections for NavController.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class KeypadResetFragmentDirections private constructor() {
  companion object {
    fun actionKeypadResetFragmentToAddBleStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadResetFragment_to_addBleStep2Fragment)
  }
}
