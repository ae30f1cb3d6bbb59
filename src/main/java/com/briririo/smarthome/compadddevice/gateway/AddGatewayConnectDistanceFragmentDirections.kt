/*
 * Factory for the argument-free action from the connect-distance screen to the third gateway step;
 * it carries only the action id.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddGatewayConnectDistanceFragmentDirections private constructor() {
  companion object {
    fun actionAddGatewayConnectDistanceFragmentToAddGatewayStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addGatewayConnectDistanceFragment_to_addGatewayStep3Fragment)
  }
}
