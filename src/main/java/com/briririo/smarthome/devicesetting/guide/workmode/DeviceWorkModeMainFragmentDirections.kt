/*
 * Typed navigation actions from the main work-mode screen: one to the adjust guide carrying an
 * isAdjustAngle flag, one to the charge guide with no arguments.
 */
package com.briririo.smarthome.devicesetting.guide.workmode

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class DeviceWorkModeMainFragmentDirections private constructor() {
  private data class ActionDeviceWorkModeMainFragmentToAdjustGuideFragment(val isAdjustAngle: Boolean =
      true) : NavDirections {
    override fun getActionId(): Int = R.id.action_deviceWorkModeMainFragment_to_adjustGuideFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The bundle key has to match the argument name the destination reads. The flag is true
        // when callers omit it.
        result.putBoolean("isAdjustAngle", this.isAdjustAngle)
        return result
      }
  }

  companion object {
    fun actionDeviceWorkModeMainFragmentToAdjustGuideFragment(isAdjustAngle: Boolean = true):
        NavDirections = ActionDeviceWorkModeMainFragmentToAdjustGuideFragment(isAdjustAngle)

    fun actionDeviceWorkModeMainFragmentToChargeGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceWorkModeMainFragment_to_chargeGuideFragment)
  }
}
