/*
 * Provides the two navigation actions out of pairing step one, to step two and to step four, as
 * NavDirections with no arguments, built from the graph's action IDs.
 */
package com.briririo.smarthome.compadddevice.boxipc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compadddevice.R

class AiBoxAddIpcStep1FragmentDirections private constructor() {
  companion object {
    fun actionAddBoxIpcStep1FragmentToAddBoxIpcStep2Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addBoxIpcStep1Fragment_to_addBoxIpcStep2Fragment)

    fun actionAddBoxIpcStep1FragmentToAddBoxIpcStep4Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_addBoxIpcStep1Fragment_to_addBoxIpcStep4Fragment)
  }
}
