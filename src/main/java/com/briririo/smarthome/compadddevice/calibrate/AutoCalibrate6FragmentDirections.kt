/*
 * Builds the argument-free navigation action from step 6 to step 7; the private constructor leaves
 * the companion factory as the only entry point.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate6FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate6FragmentToAutoCalibrate7Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate6Fragment_to_autoCalibrate7Fragment)
  }
}
