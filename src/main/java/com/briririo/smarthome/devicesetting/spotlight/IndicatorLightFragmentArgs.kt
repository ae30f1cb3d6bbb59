/*
 * Carries the pid navigation argument, which defaults to an empty string, and converts it to and
 * from a Bundle under the key "pid".
 */
package com.briririo.smarthome.devicesetting.spotlight

import android.os.Bundle
import androidx.navigation.NavArgs

data class IndicatorLightFragmentArgs(
    val pid: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pid", this.pid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IndicatorLightFragmentArgs {
            bundle.setClassLoader(IndicatorLightFragmentArgs::class.java.classLoader)
            val __pid : String
            // A missing key falls back to the empty default, while a key that is present with a
            // null value throws IllegalArgumentException.
            if (bundle.containsKey("pid")) {
                __pid = bundle.getString("pid") ?:
                        throw IllegalArgumentException("Argument \"pid\" is marked as non-null but was passed a null value.")
            } else {
                __pid = ""
            }
            return IndicatorLightFragmentArgs(__pid)
        }
    }
}
