/*
 * Supplies the navigation action that takes the fingerprint add-process screen to the set-name
 * screen, as an action-only NavDirections with no arguments.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement.add

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compkeypad.R

class KeypadFingerAddProcessFragmentDirections private constructor() {
    companion object {
        fun actionKeypadFingerAddProcessFragmentToKeypadFingerSetNameFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_keypadFingerAddProcessFragment_to_keypadFingerSetNameFragment)
    }
}
