/*
 * Supplies argument-free navigation actions leaving AI box step 4, each method wrapping one action
 * id in an ActionOnlyNavDirections.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep4FragmentDirections private constructor() {
  companion object {
    fun actionAddAiBoxStep4FragmentToAddAiBoxStep5Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addAiBoxStep4Fragment_to_addAiBoxStep5Fragment)

    /**
     * Alternative exit that goes from step 4 directly to step 6.
     */
    fun actionAddAiBoxStep4FragmentToAddAiBoxStep6Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addAiBoxStep4Fragment_to_addAiBoxStep6Fragment)
  }
}
