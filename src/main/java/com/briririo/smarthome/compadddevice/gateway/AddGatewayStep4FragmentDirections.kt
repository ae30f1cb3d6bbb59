/*
 * Wraps the step-four-to-step-five action ID as argument-free NavDirections. The private
 * constructor leaves the companion factory as the only entry point.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddGatewayStep4FragmentDirections private constructor() {
    companion object {
        fun actionAddGatewayStep4FragmentToAddGatewayStep5Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addGatewayStep4Fragment_to_addGatewayStep5Fragment)
    }
}
