/*
 * Builds the navigation action from the AI test fragment to the adjust guide fragment.
 * isAdjustAngle defaults to true and goes into the arguments Bundle under the key of the same
 * name.
 */
package com.briririo.smarthome.devicesetting.aiservice.aitesting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

/**
 * The private constructor means the companion factory is the only entry point.
 */
class AiTestingFragmentDirections private constructor() {
  private data class ActionAiTestingFragmentToAdjustGuideFragment2(
    val isAdjustAngle: Boolean = true
  ) : NavDirections {
    /**
     * This id must match an action in the inflated navigation graph.
     */
    override fun getActionId(): Int = R.id.action_aiTestingFragment_to_adjustGuideFragment2

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isAdjustAngle", this.isAdjustAngle)
      return result
    }
  }

  companion object {
    fun actionAiTestingFragmentToAdjustGuideFragment2(isAdjustAngle: Boolean = true):
        NavDirections = ActionAiTestingFragmentToAdjustGuideFragment2(isAdjustAngle)
  }
}
