/*
 * Builds the navigation request from the gateway update screen to the update-complete screen,
 * carrying one boolean flag in a Bundle; callers must use the companion factory because both
 * constructors are private.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

class GatewayUpdateFragmentDirections private constructor() {
  private data class ActionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(
    val mToUpdateComplete: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_gatewayUpdateFragment_to_gatewayUpdateCompleteFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The flag is always written, false by default, under the literal property name as its key.
      result.putBoolean("mToUpdateComplete", this.mToUpdateComplete)
      return result
    }
  }

  companion object {
    fun actionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(mToUpdateComplete: Boolean =
        false): NavDirections =
        ActionGatewayUpdateFragmentToGatewayUpdateCompleteFragment(mToUpdateComplete)
  }
}
