package com.briririo.smarthome.comphome.feedback

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.comphome.R

/**
 * Navigation entry points from the feedback screen; each returns an action with no arguments.
 */
class FeedBackFragmentDirections private constructor() {
    companion object {
        fun actionFeedBackFragmentToFeedBackSelectTypeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_feedBackFragment_to_feedBackSelectTypeFragment)

        fun actionFeedBackFragmentToFeedBackSelectDeviceFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_feedBackFragment_to_feedBackSelectDeviceFragment)
    }
}
