/*
 * Wraps the step 5 to step 6 action id in an argument-free ActionOnlyNavDirections; the private
 * constructor leaves the companion as the only way in.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate5FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate5FragmentToAutoCalibrate6Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_AutoCalibrate5Fragment_to_autoCalibrate6Fragment)
  }
}
