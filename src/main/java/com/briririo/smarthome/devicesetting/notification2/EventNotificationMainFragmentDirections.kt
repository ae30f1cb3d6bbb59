/*
 * Supplies the single argument-free navigation action from the event notification main screen to
 * the interval screen. The private constructor leaves the companion function as the only entry
 * point.
 */
package com.briririo.smarthome.devicesetting.notification2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class EventNotificationMainFragmentDirections private constructor() {
    companion object {
        fun actionEventNotificationMainFragmentToEventNotificationIntervalFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_eventNotificationMainFragment_to_eventNotificationIntervalFragment)
        }
    }
}
