/*
 * Holds the pid navigation argument and converts it to and from a Bundle under the key "pid".
 * fromBundle uses an empty pid when the key is missing, and throws IllegalArgumentException when
 * the key is present but holds null.
 */
package com.briririo.smarthome.devicesetting.eventdetect

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventFilterFragmentArgs(
    val pid: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pid", this.pid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventFilterFragmentArgs {
            bundle.classLoader = EventFilterFragmentArgs::class.java.classLoader
            val __pid : String
            if (bundle.containsKey("pid")) {
                __pid = bundle.getString("pid")
                    ?: throw IllegalArgumentException("Argument \"pid\" is marked as non-null but was passed a null value.")
            } else {
                __pid = ""
            }
            return EventFilterFragmentArgs(__pid)
        }
    }
}
