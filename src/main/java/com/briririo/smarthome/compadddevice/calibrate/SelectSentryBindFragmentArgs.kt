/*
 * Carries the optional Aegis pid into SelectSentryBindFragment and converts it to and from a
 * Bundle under the key mToSelectSentryAegisPid.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.os.Bundle
import androidx.navigation.NavArgs

data class SelectSentryBindFragmentArgs(
    val mToSelectSentryAegisPid: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the value is null.
        result.putString("mToSelectSentryAegisPid", this.mToSelectSentryAegisPid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSentryBindFragmentArgs {
            bundle.classLoader = SelectSentryBindFragmentArgs::class.java.classLoader
            val __mToSelectSentryAegisPid : String?
            if (bundle.containsKey("mToSelectSentryAegisPid")) {
                __mToSelectSentryAegisPid = bundle.getString("mToSelectSentryAegisPid")
            } else {
                __mToSelectSentryAegisPid = null
            }
            return SelectSentryBindFragmentArgs(__mToSelectSentryAegisPid)
        }
    }
}
