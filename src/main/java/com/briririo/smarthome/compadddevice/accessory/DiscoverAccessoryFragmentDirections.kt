/*
 * Supplies the single argument-free navigation action from the discover screen to the binding
 * screen as NavDirections.
 */
package com.briririo.smarthome.compadddevice.accessory

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class DiscoverAccessoryFragmentDirections private constructor() {
  companion object {
    fun actionDiscoverAccessoryFragment2ToAccessoryBindingFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_discoverAccessoryFragment2_to_accessoryBindingFragment2)
  }
}
