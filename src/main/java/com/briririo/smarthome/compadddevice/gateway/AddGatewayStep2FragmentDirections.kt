/*
 * Gives a NavDirections object for the one argument-free action from step two to the
 * connect-distance screen. The private constructor leaves only the companion function.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddGatewayStep2FragmentDirections private constructor() {
    companion object {
        fun actionAddGatewayStep2FragmentToAddGatewayConnectDistanceFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addGatewayStep2Fragment_to_addGatewayConnectDistanceFragment)
    }
}
