/*
 * Builds the typed NavDirections for the action from step 3 to step 4. The private constructor
 * leaves the companion function as the only way to get it.
 */
package com.briririo.smarthome.compadddevice.boxipc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AiBoxAddIpcStep3FragmentDirections private constructor() {
  companion object {
    fun actionAddBoxIpcStep3FragmentToAddBoxIpcStep4Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBoxIpcStep3Fragment_to_addBoxIpcStep4Fragment)
  }
}
