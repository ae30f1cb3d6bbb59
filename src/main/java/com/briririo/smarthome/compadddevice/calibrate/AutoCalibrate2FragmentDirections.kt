/*
 * Defines the navigation action from calibration step two to step three; it carries no arguments,
 * only the action id.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate2FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate2FragmentToAutoCalibrate3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate2Fragment_to_autoCalibrate3Fragment)
  }
}
