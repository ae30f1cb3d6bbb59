/*
 * Supplies the argument-free navigation action from safety step one to step two; the private
 * constructor leaves only the companion factory.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.devicesetting.R

class OuterDoorBellSafetyGuideline1FragmentDirections private constructor() {
  companion object {
    fun actionOuterDoorBellSafetyGuideline1FragmentToOuterDoorBellSafetyGuideline2Fragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_outerDoorBellSafetyGuideline1Fragment_to_outerDoorBellSafetyGuideline2Fragment)
  }
}
