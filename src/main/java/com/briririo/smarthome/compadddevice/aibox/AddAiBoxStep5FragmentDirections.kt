/*
 * Supplies the single argument-free action from AI box step 5 to step 6, wrapped in an
 * ActionOnlyNavDirections.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep5FragmentDirections private constructor() {
  companion object {
    fun actionAddAiBoxStep5FragmentToAddAiBoxStep6Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addAiBoxStep5Fragment_to_addAiBoxStep6Fragment)
  }
}
