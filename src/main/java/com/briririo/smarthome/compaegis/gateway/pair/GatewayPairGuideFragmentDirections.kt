/*
 * Builds NavDirections for the two navigation actions that leave the pairing guide screen, one to
 * success and one to failure, neither taking arguments.
 */
package com.briririo.smarthome.compaegis.gateway.pair

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compaegis.R

/**
 * The constructor is private, so these directions are reached only through the companion's factory
 * methods.
 */
class GatewayPairGuideFragmentDirections private constructor() {
  companion object {
    fun actionGatewayPairGuideFragmentToGatewayPairSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayPairGuideFragment_to_gatewayPairSuccessFragment)

    fun actionGatewayPairGuideFragmentToGatewayPairFailureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gatewayPairGuideFragment_to_gatewayPairFailureFragment)
  }
}
