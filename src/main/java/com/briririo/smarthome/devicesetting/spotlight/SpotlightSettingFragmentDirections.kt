/*
 * Wraps the two menu actions as NavDirections that carry no arguments. The private constructor
 * leaves the companion functions as the only entry point.
 */
package com.briririo.smarthome.devicesetting.spotlight

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.devicesetting.R

class SpotlightSettingFragmentDirections private constructor() {
  companion object {
    /**
     * This gives the same action id that the fragment passes straight to navigate.
     */
    fun actionSpotlightMainSettingFragmentToSpotlightLinkageFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_spotlightMainSettingFragment_to_spotlightLinkageFragment)

    fun actionSpotlightMainSettingFragmentToSpotlightParameterFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_spotlightMainSettingFragment_to_spotlightParameterFragment)
  }
}
