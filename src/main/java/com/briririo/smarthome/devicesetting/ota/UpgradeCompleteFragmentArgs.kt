/*
 * Converts one boolean navigation argument, mToUpgradeComplete, to and from a Bundle. toBundle
 * writes it under that same key, and fromBundle reads it back into a typed value.
 */
package com.briririo.smarthome.devicesetting.ota

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpgradeCompleteFragmentArgs(
    val mToUpgradeComplete: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpgradeCompleteFragmentArgs {
            bundle.classLoader = UpgradeCompleteFragmentArgs::class.java.classLoader
            val __mToUpgradeComplete : Boolean
            // A missing key yields false, which matches the constructor default, so an empty
            // Bundle still produces valid args.
            if (bundle.containsKey("mToUpgradeComplete")) {
                __mToUpgradeComplete = bundle.getBoolean("mToUpgradeComplete")
            } else {
                __mToUpgradeComplete = false
            }
            return UpgradeCompleteFragmentArgs(__mToUpgradeComplete)
        }
    }
}
