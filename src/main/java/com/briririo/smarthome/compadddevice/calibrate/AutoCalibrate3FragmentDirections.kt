/*
 * Defines the navigation action from calibration step three to step four; it carries no arguments,
 * only the action id.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate3FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate3FragmentToAutoCalibrate4Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AutoCalibrate3Fragment_to_autoCalibrate4Fragment)
  }
}
