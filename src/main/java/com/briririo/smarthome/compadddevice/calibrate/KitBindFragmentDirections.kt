/*
 * Builds the navigation action from the kit choice screen to the sentry selection screen, carrying
 * the device pid as an optional string. The private constructor leaves the companion factory as
 * the only entry point.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class KitBindFragmentDirections private constructor() {
    private data class ActionKitBindFragmentToSelectSentryBindFragment(
        val mToSelectSentryAegisPid: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_kitBindFragment_to_selectSentryBindFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null pid is still stored under this key, so the destination finds the key with a
            // null value.
            result.putString("mToSelectSentryAegisPid", this.mToSelectSentryAegisPid)
            return result
        }
    }

    companion object {
        fun actionKitBindFragmentToSelectSentryBindFragment(mToSelectSentryAegisPid: String? = null): NavDirections =
            ActionKitBindFragmentToSelectSentryBindFragment(
                mToSelectSentryAegisPid
            )
    }
}
