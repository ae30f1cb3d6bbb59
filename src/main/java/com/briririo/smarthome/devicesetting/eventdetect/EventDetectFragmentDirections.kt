/*
 * Wraps the three navigation actions that leave the event-detection fragment as argument-free
 * NavDirections to hand to NavController.navigate.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.devicesetting.R

/**
 * The private constructor prevents instances, so callers use only the companion factory functions.
 */
class EventDetectFragmentDirections private constructor() {
    companion object {
        fun actionEventDetectFragmentToSensitivityAudioFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventDetectFragment_to_sensitivityAudioFragment)
        fun actionEventDetectFragmentToSensitivityManualFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventDetectFragment_to_sensitivityManualFragment)
        fun actionEventDetectFragmentToEventDetectScopeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_eventDetectFragment_to_eventDetectScopeFragment)
    }
}
