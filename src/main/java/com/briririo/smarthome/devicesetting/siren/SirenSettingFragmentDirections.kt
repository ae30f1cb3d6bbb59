/*
 * Wraps the siren settings screen's two navigation actions as NavDirections objects, which a nav
 * controller can navigate with.
 */
package com.briririo.smarthome.devicesetting.siren

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class SirenSettingFragmentDirections private constructor() {
  companion object {
    /**
     * The action passes no arguments, so ActionOnlyNavDirections holds just the action id, the
     * same id the fragment passes to navigate().
     */
    fun actionSirenSettingFragmentToSirenParameterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sirenSettingFragment_to_sirenParameterFragment)

    fun actionSirenSettingFragmentToSirenLinkageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sirenSettingFragment_to_sirenLinkageFragment)
  }
}
