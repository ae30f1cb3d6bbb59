/*
 * Supplies argument-free navigation requests from the gateway update info screen, one to the
 * update screen and one to the update settings screen; each wraps only an action id.
 */
package com.briririo.smarthome.compaegis.gateway.update

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

class GatewayUpdateInfoFragmentDirections private constructor() {
  companion object {
    fun actionGatewayUpdateInfoFragmentToGatewayUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayUpdateInfoFragment_to_gatewayUpdateFragment)

    fun actionGatewayUpdateInfoFragmentToGatewayUpdateSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayUpdateInfoFragment_to_gatewayUpdateSettingFragment)
  }
}
