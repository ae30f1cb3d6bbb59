/*
 * Supplies argument-free NavDirections for the two navigation actions from the home fragment, one
 * to invitation detail and one to the abnormal screen.
 */
package com.briririo.smarthome.compaegis.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compaegis.R

class AegisHomeFragmentDirections private constructor() {
  companion object {
    fun actionAegisHomeFragmentToAegisInvitationDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisHomeFragment_to_aegisInvitationDetailFragment)

    fun actionAegisHomeFragmentToAbnormalFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisHomeFragment_to_abnormalFragment)
  }
}
