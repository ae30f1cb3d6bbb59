/*
 * Holds the two optional PIDs passed to AegisBindSentryFragment and converts them to and from a
 * Bundle. The keys match the property names, so fromBundle reads back exactly what toBundle
 * writes.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.os.Bundle
import androidx.navigation.NavArgs

data class AegisBindSentryFragmentArgs(
    val mToBindAegisPid: String? = null,
    val mToBindSentryPid: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mToBindAegisPid", this.mToBindAegisPid)
        result.putString("mToBindSentryPid", this.mToBindSentryPid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AegisBindSentryFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = AegisBindSentryFragmentArgs::class.java.classLoader
            val __mToBindAegisPid : String?
            if (bundle.containsKey("mToBindAegisPid")) {
                __mToBindAegisPid = bundle.getString("mToBindAegisPid")
            } else {
                __mToBindAegisPid = null
            }
            val __mToBindSentryPid : String?
            if (bundle.containsKey("mToBindSentryPid")) {
                __mToBindSentryPid = bundle.getString("mToBindSentryPid")
            } else {
                __mToBindSentryPid = null
            }
            return AegisBindSentryFragmentArgs(
                    __mToBindAegisPid,
                    __mToBindSentryPid
            )
        }
    }
}
