/*
 * Exposes the two navigation actions out of pairing step 5, to the success and failure
 * destinations, as NavDirections.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class AddGatewayStep5FragmentDirections private constructor() {
  companion object {
    fun actionAddGatewayStep5FragmentToAddGatewaySuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addGatewayStep5Fragment_to_addGatewaySuccessFragment)

    fun actionAddGatewayStep5FragmentToAddGatewayFailureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addGatewayStep5Fragment_to_addGatewayFailureFragment)
  }
}
