/*
 * Gives the single argument-free direction from the example screen to the camera capture screen.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class FaceIDListOfExampleFragmentDirections private constructor() {
  public companion object {
    public fun actionFaceIDListOfExampleFragmentToFaceIDCameraCollectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceIDListOfExampleFragment_to_faceIDCameraCollectFragment)
  }
}
