/*
 * Provides the navigation action from the leave voice list screen to the no reply voice list
 * screen.
 */
package com.briririo.smarthome.devicesetting.replyvoice.list

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

public class LeaveVoiceListFragmentDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new directions object that carries only the action id and no arguments.
     */
    public fun actionLeaveVoiceListFragmentToNoReplyVoiceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_leaveVoiceListFragment_to_noReplyVoiceListFragment)
  }
}
