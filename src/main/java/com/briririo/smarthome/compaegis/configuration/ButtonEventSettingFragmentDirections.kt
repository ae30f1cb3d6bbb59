/*
 * Builds the navigation action from the button-event settings screen to the button-event list,
 * passing only the action id and no arguments.
 */
package com.briririo.smarthome.compaegis.configuration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compaegis.R

class ButtonEventSettingFragmentDirections private constructor() {
  companion object {
    fun actionButtonEventSettingFragmentToButtonEventListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_buttonEventSettingFragment_to_buttonEventListFragment)
  }
}
