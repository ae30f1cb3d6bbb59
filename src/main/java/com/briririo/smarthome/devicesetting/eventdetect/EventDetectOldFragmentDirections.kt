/*
 * Builds argument-less NavDirections for the two actions leaving eventDetectOldFragment, to the
 * sensitivity and time-interval pages. Pass the result to NavController.navigate. The private
 * constructor leaves the companion methods as the only entry point.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class EventDetectOldFragmentDirections private constructor() {
    companion object {
        fun actionEventDetectOldFragmentToSensitivitySettingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventDetectOldFragment_to_sensitivitySettingFragment)
        }

        fun actionEventDetectOldFragmentToTimeIntervalFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventDetectOldFragment_to_timeIntervalFragment)
        }
    }
}
