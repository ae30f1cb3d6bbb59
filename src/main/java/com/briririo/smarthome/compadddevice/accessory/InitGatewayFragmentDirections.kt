/*
 * Builds argument-free NavDirections for the two actions that leave the gateway-initialisation
 * screen. ActionOnlyNavDirections carries only an action id.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class InitGatewayFragmentDirections private constructor() {

    companion object {

        fun actionInitGatewayFragment2ToScanAccessoryFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_initGatewayFragment2_to_scanAccessoryFragment2)

        /**
         * InitGatewayFragment uses this when offLineMD delivers a negative value.
         */
        fun actionInitGatewayFragment2ToAccessoryBindingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_initGatewayFragment2_to_AccessoryBindingFragment)
    }
}
