/*
 * Holds one navigation argument, a boolean under the key "mToUpgradeComplete". toBundle writes it,
 * and fromBundle reads it back.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle

import androidx.navigation.NavArgs

data class AegisUpdateFirmwareFragmentArgs(
    val mToUpgradeComplete: Boolean = false,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("mToUpgradeComplete", mToUpgradeComplete)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AegisUpdateFirmwareFragmentArgs {
            bundle.classLoader = AegisUpdateFirmwareFragmentArgs::class.java.classLoader
            val __mToUpgradeComplete : Boolean
            // A missing key gives false, the same as the constructor default.
            if (bundle.containsKey("mToUpgradeComplete")) {
                __mToUpgradeComplete = bundle.getBoolean("mToUpgradeComplete")
            } else {
                __mToUpgradeComplete = false
            }
            return AegisUpdateFirmwareFragmentArgs(__mToUpgradeComplete)
        }
    }
}
