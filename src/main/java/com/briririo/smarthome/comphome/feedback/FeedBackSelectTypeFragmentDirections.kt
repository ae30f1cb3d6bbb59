/*
 * Provides the generated action that moves from the type screen to the child-type screen.
 */
package com.briririo.smarthome.comphome.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.comphome.R

class FeedBackSelectTypeFragmentDirections private constructor() {
    companion object {
        /**
         * This action carries no arguments, only the action ID.
         */
        fun actionFeedBackSelectTypeFragmentToFeedBackSelectTypeChildFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_feedBackSelectTypeFragment_to_feedBackSelectTypeChildFragment)
    }
}
