/*
 * Builds the navigation action from the charge guide to the adjust guide. The companion factory
 * wraps isAdjustAngle in a private data class that supplies the action id and a Bundle.
 */
package com.briririo.smarthome.devicesetting.guide

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class ChargeGuideFragmentDirections private constructor() {
  private data class ActionChargeGuideFragmentToAdjustGuideFragment(
    public val isAdjustAngle: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_chargeGuideFragment_to_adjustGuideFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The destination must read the flag under this same key.
      result.putBoolean("isAdjustAngle", this.isAdjustAngle)
      return result
    }
  }

  companion object {
    public fun actionChargeGuideFragmentToAdjustGuideFragment(isAdjustAngle: Boolean = true):
        NavDirections = ActionChargeGuideFragmentToAdjustGuideFragment(isAdjustAngle)
  }
}
