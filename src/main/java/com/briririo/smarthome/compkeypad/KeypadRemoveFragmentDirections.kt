/*
 * Holds the one navigation action from the keypad removal screen to the verification-code removal
 * screen; it takes no arguments.
 */
package com.briririo.smarthome.compkeypad

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class KeypadRemoveFragmentDirections private constructor() {
  public companion object {
    public fun actionKeypadRemoveFragmentToKeypadEnforceRemoveByVerifyCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadRemoveFragment_to_keypadEnforceRemoveByVerifyCodeFragment)
  }
}
