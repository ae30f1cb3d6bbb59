/*
 * Supplies the navigation action from the naming screen to the fingerprint-use screen as an
 * argument-free NavDirections, which KeypadFingerSetNameFragment uses after a successful rename.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compkeypad.R

class KeypadFingerSetNameFragmentDirections private constructor() {
  companion object {
    fun actionKeypadFingerSetNameFragmentToKeypadFingerSetFingerUseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_keypadFingerSetNameFragment_to_keypadFingerSetFingerUseFragment)
  }
}
