/*
 * Gives a typed NavDirections for the single action from the password screen to the
 * verification-code screen. The private constructor means it is only used through the companion.
 */
package com.briririo.smarthome.compaegis.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

class AegisRemoveInputPasswordFragmentDirections private constructor() {
  companion object {
    fun actionAegisRemoveInputPasswordFragmentToAegisRemoveVerifyCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisRemoveInputPasswordFragment_to_aegisRemoveVerifyCodeFragment)
  }
}
