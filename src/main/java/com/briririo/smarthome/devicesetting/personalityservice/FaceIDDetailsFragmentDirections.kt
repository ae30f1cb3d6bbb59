/*
 * Offers one argument-free navigation action from the face ID details screen to the example list;
 * the private constructor leaves only the companion factory.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class FaceIDDetailsFragmentDirections private constructor() {
  companion object {
    fun actionFaceIDDetailsFragmentToFaceIDListOfExampleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceIDDetailsFragment_to_faceIDListOfExampleFragment)
  }
}
