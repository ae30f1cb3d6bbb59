/*
 * Typed factory for the step 1 to step 2 action; it wraps the same action id the step 1 button
 * uses and carries no arguments.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep1FragmentDirections private constructor() {
    companion object {
        fun actionAddAiBoxStep1FragmentToAddAiBoxStep2Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addAiBoxStep1Fragment_to_addAiBoxStep2Fragment)
    }
}
