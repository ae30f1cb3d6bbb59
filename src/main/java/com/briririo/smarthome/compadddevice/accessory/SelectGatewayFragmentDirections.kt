/*
 * Builds the navigation action from gateway selection to gateway initialization; it carries no
 * arguments, so callers pass data by other means.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class SelectGatewayFragmentDirections private constructor() {
    companion object {
        fun actionSelectGatewayFragment2ToInitGatewayFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectGatewayFragment2_to_initGatewayFragment2)
    }
}
