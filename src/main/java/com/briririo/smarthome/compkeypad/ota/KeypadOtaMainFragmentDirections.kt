/*
 * Provides navigation from the keypad OTA main screen. Each factory returns a NavDirections that
 * carries no arguments and wraps one action ID, leading either to the confirm-code destination or
 * to the download-upgrade destination.
 */
package com.briririo.smarthome.compkeypad.ota

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briririo.smarthome.compkeypad.R

/**
 * The constructor is private, so callers use only the companion's functions.
 */
class KeypadOtaMainFragmentDirections private constructor() {
    companion object {

        fun actionKeypadOtaMainFragmentToKeypadOtaConfirmCodeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_keypadOtaMainFragment_to_keypadOtaConfirmCodeFragment)
        }

        fun actionKeypadOtaMainFragmentToKeypadOtaDownloadUpgradeFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_keypadOtaMainFragment_to_keypadOtaDownloadUpgradeFragment)
        }
    }
}
