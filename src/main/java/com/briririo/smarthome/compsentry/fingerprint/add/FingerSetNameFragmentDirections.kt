/*
 * Supplies the argument-free navigation action from the naming screen to the finger-use screen,
 * available only through the companion factory.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compsentry.R

class FingerSetNameFragmentDirections private constructor() {
  companion object {
    fun actionFingerSetNameFragmentToFingerSetFingerUseFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerSetNameFragment_to_fingerSetFingerUseFragment)
  }
}
