/*
 * Holds a typed navigation helper for the fail screen, whose one factory returns directions
 * carrying only the retry action id and no arguments.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrateFailFragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrateFailFragmentToAutoCalibrate1Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrateFailFragment_to_autoCalibrate1Fragment)
  }
}
