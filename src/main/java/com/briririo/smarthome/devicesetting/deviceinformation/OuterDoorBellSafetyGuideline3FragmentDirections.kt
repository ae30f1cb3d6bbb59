/*
 * Supplies the action-only NavDirections used after a successful password check. It leads from the
 * third safety-guideline screen to the outer doorbell screen.
 */
package com.briririo.smarthome.devicesetting.deviceinformation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.devicesetting.R

class OuterDoorBellSafetyGuideline3FragmentDirections private constructor() {
  companion object {
    fun actionOuterDoorBellSafetyGuideline3FragmentToOuterDoorBellFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_outerDoorBellSafetyGuideline3Fragment_to_outerDoorBellFragment)
  }
}
