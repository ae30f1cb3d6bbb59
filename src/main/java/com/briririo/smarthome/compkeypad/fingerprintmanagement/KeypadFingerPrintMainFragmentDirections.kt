/*
 * Builds the NavDirections for the single action from the main fingerprint fragment to the details
 * fragment; the private constructor leaves only the companion factory.
 */
package com.briririo.smarthome.compkeypad.fingerprintmanagement

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compkeypad.R

class KeypadFingerPrintMainFragmentDirections private constructor() {
    companion object {
        fun actionKeypadFingerPrintMainFragmentToKeypadFingerPrintDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_keypadFingerPrintMainFragment_to_keypadFingerPrintDetailsFragment)
    }
}
