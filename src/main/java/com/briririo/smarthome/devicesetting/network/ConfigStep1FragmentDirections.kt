/*
 * Wraps the step-one-to-step-two navigation action as NavDirections with no arguments; the private
 * constructor leaves only the companion factory for use.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class ConfigStep1FragmentDirections private constructor() {
  companion object {
    fun actionConfigStep1FragmentToConfigStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configStep1Fragment_to_configStep2Fragment)
  }
}
