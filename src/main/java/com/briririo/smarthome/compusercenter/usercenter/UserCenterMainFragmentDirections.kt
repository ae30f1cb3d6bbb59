/*
 * Builds the single argument-free navigation action from the user center main screen to the event
 * notification ring screen.
 */
package com.briririo.smarthome.compusercenter.usercenter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.comphome.R

class UserCenterMainFragmentDirections private constructor() {
  companion object {
    fun actionUserCenterMainFragmentToEventNotificationRingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userCenterMainFragment_to_eventNotificationRingFragment)
  }
}
