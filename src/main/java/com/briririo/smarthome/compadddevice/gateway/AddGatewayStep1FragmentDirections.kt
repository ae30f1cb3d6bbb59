/*
 * Factories for the two argument-free actions out of the first gateway step, matching the two
 * action ids AddGatewayStep1Fragment navigates with directly; each returns an
 * ActionOnlyNavDirections.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddGatewayStep1FragmentDirections private constructor() {
  companion object {
    fun actionAddGatewayStep1FragmentToAddGatewayStep2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addGatewayStep1Fragment_to_addGatewayStep2Fragment)

    fun actionAddGatewayStep1FragmentToAddGatewayConnectDistanceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addGatewayStep1Fragment_to_addGatewayConnectDistanceFragment)
  }
}
