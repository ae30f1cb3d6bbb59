/*
 * Supplies the one navigation action from the confirm-code screen to the download-upgrade screen;
 * it takes no arguments, so an action id alone is enough.
 */
package com.briririo.smarthome.compkeypad.ota

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compkeypad.R

class KeypadOtaConfirmCodeFragmentDirections private constructor() {
    companion object {
        fun actionKeypadOtaConfirmCodeFragmentToKeypadOtaDownloadUpgradeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_keypadOtaConfirmCodeFragment_to_keypadOtaDownloadUpgradeFragment)
    }
}
