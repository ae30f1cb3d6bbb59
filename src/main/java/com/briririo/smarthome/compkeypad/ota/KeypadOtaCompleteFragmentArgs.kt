/*
 * Holds the single boolean navigation argument, mToUpgradeComplete, as a typed object: toBundle
 * writes it under the same key that fromBundle reads back, and both default it to false.
 */
package com.briririo.smarthome.compkeypad.ota

import android.os.Bundle

import androidx.navigation.NavArgs

data class KeypadOtaCompleteFragmentArgs(
        val mToUpgradeComplete: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): KeypadOtaCompleteFragmentArgs {
            bundle.setClassLoader(KeypadOtaCompleteFragmentArgs::class.java.classLoader)
            val __mToUpgradeComplete : Boolean
            // A Bundle without the key yields false, the same as the constructor default, so an
            // empty Bundle gives default args.
            if (bundle.containsKey("mToUpgradeComplete")) {
                __mToUpgradeComplete = bundle.getBoolean("mToUpgradeComplete")
            } else {
                __mToUpgradeComplete = false
            }
            return KeypadOtaCompleteFragmentArgs(__mToUpgradeComplete)
        }
    }
}
