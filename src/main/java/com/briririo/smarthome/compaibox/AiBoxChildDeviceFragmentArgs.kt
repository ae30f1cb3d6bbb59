/*
 * Holds the fragment's two navigation arguments and turns them into and back from a Bundle. The
 * pid is stored under its full key string and destination under "destination". fromBundle throws
 * IllegalArgumentException when either key is absent or the pid is null, so callers must supply
 * both values.
 */
package com.briririo.smarthome.compaibox

import android.os.Bundle

import androidx.navigation.NavArgs

data class AiBoxChildDeviceFragmentArgs(
    val comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID: String,
    val destination: Int
) : NavArgs {
    /**
     * Uses the same keys that fromBundle reads, so a round trip gives back an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                this.comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID)
        result.putInt("destination", this.destination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AiBoxChildDeviceFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(AiBoxChildDeviceFragmentArgs::class.java.classLoader)
            val __comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID : String?
            if (bundle.containsKey("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")) {
                __comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID =
                        bundle.getString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID")
                if (__comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID == null) {
                    throw IllegalArgumentException("Argument \"com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID\" is marked as non-null but was passed a null value.")
                } } else {
                throw IllegalArgumentException("Required argument \"com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID\" is missing and does not have an android:defaultValue")
            }
            val __destination : Int
            if (bundle.containsKey("destination")) {
                // The containsKey check matters because getInt returns 0 for a missing key, and 0
                // would quietly pick the live view path.
                __destination = bundle.getInt("destination")
            } else {
                throw IllegalArgumentException("Required argument \"destination\" is missing and does not have an android:defaultValue")
            }
            return AiBoxChildDeviceFragmentArgs(__comBriririoSmarthomeCommonIntentKeyEXTRADEVICEPID,
                    __destination)
        }
    }
}
