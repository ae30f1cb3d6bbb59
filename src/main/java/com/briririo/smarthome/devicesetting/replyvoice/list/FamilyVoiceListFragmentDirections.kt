/*
 * Provides the navigation action from the family voice list screen to the stranger voice list
 * screen.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

public class FamilyVoiceListFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new directions object that carries only the action id and no arguments.
     */
    public fun actionFamilyVoiceListFragmentToStrangerVoiceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_familyVoiceListFragment_to_strangerVoiceListFragment)
  }
}
