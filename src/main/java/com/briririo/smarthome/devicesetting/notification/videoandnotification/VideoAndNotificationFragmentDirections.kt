/*
 * Builds argument-free navigation directions for the two actions that lead to the sensitivity
 * screen and the time interval screen. The private constructor leaves the companion functions as
 * the only entry points.
 */
package com.briririo.smarthome.devicesetting.notification.videoandnotification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class VideoAndNotificationFragmentDirections private constructor() {
    companion object {
        fun actionEventDetectOldFragmentToSensitivitySettingFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventDetectOldFragment_to_sensitivitySettingFragment)
        }

        fun actionEventDetectOldFragmentToTimeIntervalFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventDetectOldFragment_to_timeIntervalFragment)
        }
    }
}
