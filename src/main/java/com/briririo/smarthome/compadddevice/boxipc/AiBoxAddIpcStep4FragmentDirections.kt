/*
 * Supplies the single navigation action from the step-four fragment to the AI box IPC init
 * fragment, as argument-free NavDirections built by the companion function.
 */
package com.briririo.smarthome.compadddevice.boxipc

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AiBoxAddIpcStep4FragmentDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionAddBoxIpcStep4FragmentToAiBoxIpcInitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addBoxIpcStep4Fragment_to_ai_box_ipc_init_fragment)
  }
}
