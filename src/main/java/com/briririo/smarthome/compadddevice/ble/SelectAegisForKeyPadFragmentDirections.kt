/*
 * Gives the argument-free navigation action from the Aegis selection screen to the keypad reset
 * screen, wrapped as NavDirections for NavController use.
 */
package com.briririo.smarthome.compadddevice.ble

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class SelectAegisForKeyPadFragmentDirections private constructor() {
  companion object {
    fun actionSelectAegisForKeyPadFragmentToKeypadResetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectAegisForKeyPadFragment_to_keypadResetFragment)
  }
}
