/*
 * Defines the navigation action from calibration step one to step two; it carries no arguments,
 * only the action id.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate1FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate1FragmentToAutoCalibrate2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate1Fragment_to_autoCalibrate2Fragment)
  }
}
