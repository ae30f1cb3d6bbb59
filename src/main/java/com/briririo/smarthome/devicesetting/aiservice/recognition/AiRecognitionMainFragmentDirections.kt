/*
 * Wraps the action from the AI recognition main screen to its setting screen as argument-free
 * NavDirections for navigation callers.
 */
package com.briririo.smarthome.devicesetting.aiservice.recognition

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class AiRecognitionMainFragmentDirections private constructor() {
    companion object {
        fun actionAiRecognitionMainFragmentToAiRecognitionSettingFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_aiRecognitionMainFragment_to_aiRecognitionSettingFragment)
    }
}
