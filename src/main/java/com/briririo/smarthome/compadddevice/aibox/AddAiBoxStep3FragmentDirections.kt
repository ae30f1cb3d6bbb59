/*
 * Typed factories for both actions leaving step 3, one to step 4 and one to step 5; each is an
 * ActionOnlyNavDirections, so neither passes arguments.
 */
package com.briririo.smarthome.compadddevice.aibox

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddAiBoxStep3FragmentDirections private constructor() {
    companion object {
        fun actionAddAiBoxStep3FragmentToAddAiBoxStep4Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addAiBoxStep3Fragment_to_addAiBoxStep4Fragment)

        fun actionAddAiBoxStep3FragmentToAddAiBoxStep5Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addAiBoxStep3Fragment_to_addAiBoxStep5Fragment)
    }
}
