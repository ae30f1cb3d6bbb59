/*
 * Supplies the argument-free navigation action from the video program screen to the edit video
 * program screen.
 */
package com.briririo.smarthome.devicesetting.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class VideoProgramFragmentDirections private constructor() {
  companion object {
    fun actionVideoProgramFragmentToEditVideoProgramFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoProgramFragment_to_editVideoProgramFragment)
  }
}
