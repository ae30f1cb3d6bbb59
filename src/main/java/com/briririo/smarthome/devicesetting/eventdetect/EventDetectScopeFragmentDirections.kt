/*
 * Builds the single argument-less NavDirections from eventDetectScopeFragment to
 * sensitivityAutoFragment, for NavController.navigate. The class itself cannot be instantiated.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class EventDetectScopeFragmentDirections private constructor() {
    companion object {
        fun actionEventDetectScopeFragmentToSensitivityAutoFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventDetectScopeFragment_to_sensitivityAutoFragment)
        }
    }
}
