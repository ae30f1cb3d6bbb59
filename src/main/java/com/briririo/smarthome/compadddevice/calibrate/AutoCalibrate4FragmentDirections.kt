/*
 * Defines the navigation action from calibration step four to step five; it carries no arguments,
 * only the action id.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate4FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate4FragmentToAutoCalibrate5Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate4Fragment_to_autoCalibrate5Fragment)
  }
}
