/*
 * Supplies the navigation action from the second safety-guideline screen to the third. The
 * NavDirections carries only the action id, with no arguments.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.devicesetting.R

class OuterDoorBellSafetyGuideline2FragmentDirections private constructor() {
  companion object {
    fun actionOuterDoorBellSafetyGuideline2FragmentToOuterDoorBellSafetyGuideline3Fragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_outerDoorBellSafetyGuideline2Fragment_to_outerDoorBellSafetyGuideline3Fragment)
  }
}
