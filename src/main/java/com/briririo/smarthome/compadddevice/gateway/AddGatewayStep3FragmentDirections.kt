/*
 * Gives a NavDirections object for the single argument-free action from step three to step four.
 * The class cannot be created, so only the companion function is used.
 */
package com.briririo.smarthome.compadddevice.gateway

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class AddGatewayStep3FragmentDirections private constructor() {
    companion object {
        fun actionAddGatewayStep3FragmentToAddGatewayStep4Fragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addGatewayStep3Fragment_to_addGatewayStep4Fragment)
    }
}
