/*
 * Offers two argument-free actions, one to the success screen and one to the fail screen, each an
 * ActionOnlyNavDirections holding just its action id; the class is used only through its
 * companion.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrate7FragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrate7FragmentToAutoCalibrateSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate7Fragment_to_autoCalibrateSuccessFragment)

    fun actionAutoCalibrate6FragmentToAutoCalibrateFailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrate6Fragment_to_autoCalibrateFailFragment)
  }
}
