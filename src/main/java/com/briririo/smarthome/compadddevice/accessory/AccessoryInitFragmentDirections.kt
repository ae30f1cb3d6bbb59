/*
 * Wraps the fragment's two outgoing action ids as NavDirections with no arguments, so callers can
 * hand them to NavController.navigate.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class AccessoryInitFragmentDirections private constructor() {
  companion object {
    fun actionAccessoryInitFragmentToSelectGatewayFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessoryInitFragment_to_selectGatewayFragment2)

    fun actionAccessoryInitFragmentToInitGatewayFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accessoryInitFragment_to_initGatewayFragment2)
  }
}
