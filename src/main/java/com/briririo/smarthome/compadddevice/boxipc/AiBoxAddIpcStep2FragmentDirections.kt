/*
 * Builds the typed NavDirections for the action from step 2 to step 3. The private constructor
 * leaves the companion function as the only way to get it.
 */
package com.briririo.smarthome.compadddevice.boxipc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AiBoxAddIpcStep2FragmentDirections private constructor() {
  companion object {
    fun actionAddBoxIpcStep2FragmentToAddBoxIpcStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBoxIpcStep2Fragment_to_addBoxIpcStep3Fragment)
  }
}
