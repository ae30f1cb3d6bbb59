/*
 * Builds the NavDirections for going from the install guide to the adjust guide. It pairs the
 * navigation action id with a Bundle that holds isAdjustAngle. Callers use the companion factory
 * and see only the NavDirections interface.
 */
package com.briririo.smarthome.devicesetting.guide

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class InstallGuideFragmentDirections private constructor() {
    private data class ActionInstallGuideFragmentToAdjustGuideFragment(
        val isAdjustAngle: Boolean = true
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_installGuideFragment_to_adjustGuideFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Anything that reads this Bundle must use this exact literal key to get the flag.
            result.putBoolean("isAdjustAngle", this.isAdjustAngle)
            return result
        }
    }

    companion object {
        fun actionInstallGuideFragmentToAdjustGuideFragment(isAdjustAngle: Boolean = true):
                NavDirections =
            ActionInstallGuideFragmentToAdjustGuideFragment(isAdjustAngle)
    }
}
