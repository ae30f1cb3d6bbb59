/*
 * Holds the one navigation action from the face naming screen to the example list screen. The
 * private constructor leaves the companion function as the only way to get it.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class FaceIDCreateNameFragmentDirections private constructor() {
    companion object {
        fun actionFaceIDCreateNameFragmentToFaceIDListOfExampleFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_faceIDCreateNameFragment_to_faceIDListOfExampleFragment)
    }
}
