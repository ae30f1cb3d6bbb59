/*
 * Typed factory for the step 2 to step 3 action; it wraps the same id the step 2 button navigates
 * with and passes no arguments.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep2FragmentDirections private constructor() {
    companion object {
        fun actionAddAiBoxStep2FragmentToAddAiBoxStep3Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addAiBoxStep2Fragment_to_addAiBoxStep3Fragment)
    }
}
