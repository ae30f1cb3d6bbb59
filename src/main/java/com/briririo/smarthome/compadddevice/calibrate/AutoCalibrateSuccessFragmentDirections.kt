/*
 * Holds a typed navigation helper for the success screen, whose one factory returns argument-free
 * directions for the action to kit binding.
 */
package com.briririo.smarthome.compadddevice.calibrate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AutoCalibrateSuccessFragmentDirections private constructor() {
  companion object {
    fun actionAutoCalibrateSuccessFragmentToKitBindFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_autoCalibrateSuccessFragment_to_kitBindFragment)
  }
}
