/*
 * Wraps the step-2-to-step-3 action as NavDirections; the private constructor leaves the companion
 * factory as the only entry point.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class ConfigStep2FragmentDirections private constructor() {
  companion object {
    fun actionConfigStep2FragmentToConfigStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configStep2Fragment_to_configStep3Fragment)
  }
}
