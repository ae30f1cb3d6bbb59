/*
 * Provides the single navigation action from the fingerprint add-process screen to the set-name
 * screen, as directions that carry no arguments; the class cannot be instantiated.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compsentry.R

class FingerAddProcessFragmentDirections private constructor() {
    companion object {
        fun actionFingerAddProcessFragmentToFingerSetNameFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_fingerAddProcessFragment_to_fingerSetNameFragment)
    }
}
