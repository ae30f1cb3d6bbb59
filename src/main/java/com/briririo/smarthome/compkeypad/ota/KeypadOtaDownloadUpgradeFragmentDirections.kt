/*
 * Builds the navigation action from the download-upgrade screen to the completion screen, carrying
 * the mToUpgradeComplete flag that KeypadOtaCompleteFragmentArgs reads back.
 */
package com.briririo.smarthome.compkeypad.ota

import android.os.Bundle

import androidx.navigation.NavDirections

import com.briririo.smarthome.compkeypad.R

class KeypadOtaDownloadUpgradeFragmentDirections private constructor() {
    private data class ActionKeypadOtaDownloadUpgradeFragmentToKeypadOtaCompleteFragment(
        val mToUpgradeComplete: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_keypadOtaDownloadUpgradeFragment_to_keypadOtaCompleteFragment

        /**
         * The key string must match the one fromBundle checks; false is still written, so the key
         * is always present.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
            return result
        }
    }

    companion object {
        fun actionKeypadOtaDownloadUpgradeFragmentToKeypadOtaCompleteFragment(mToUpgradeComplete: Boolean =
                false): NavDirections =
                ActionKeypadOtaDownloadUpgradeFragmentToKeypadOtaCompleteFragment(mToUpgradeComplete)
    }
}
