/*
 * Provides the two argument-free navigation actions out of the Wi-Fi step, to the Wi-Fi list (step
 * 4) and to step 5.
 */
package com.briririo.smarthome.devicesetting.network

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

/**
 * The private constructor means only the companion factories are used.
 */
class ConfigStep3FragmentDirections private constructor() {
  companion object {
    fun actionConfigStep3FragmentToConfigStep4Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configStep3Fragment_to_configStep4Fragment)

    fun actionConfigStep3FragmentToConfigStep5Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_configStep3Fragment_to_configStep5Fragment)
  }
}
