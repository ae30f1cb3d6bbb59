/*
 * Holds the one navigation action from the face-capture guide to the naming screen. The private
 * constructor leaves the companion function as the only way to get it.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class FaceIDCollectGuideFragmentDirections private constructor() {
    companion object {
        fun actionFaceIDCollectGuideFragmentToFaceIDCreateNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_faceIDCollectGuideFragment_to_faceIDCreateNameFragment)
    }
}
