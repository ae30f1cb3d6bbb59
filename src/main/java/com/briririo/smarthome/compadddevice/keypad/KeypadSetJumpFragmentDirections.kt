/*
 * Builds the action from the keypad jump step to the unlock step as NavDirections with no
 * arguments.
 */
package com.briririo.smarthome.compadddevice.keypad

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class KeypadSetJumpFragmentDirections private constructor() {
  companion object {
    fun actionKeypadSetJumpFragmentToKeypadSetUnlockFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadSetJumpFragment_to_keypadSetUnlockFragment)
  }
}
