/*
 * Holds the result screen's one boolean navigation argument and converts it to and from a Bundle
 * under the key mToUpdateComplete.
 */
package com.briririo.smarthome.compaegis.gateway.update

import android.os.Bundle
import androidx.navigation.NavArgs

data class GatewayUpdateCompleteFragmentArgs(
    val mToUpdateComplete: Boolean = false
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("mToUpdateComplete", this@GatewayUpdateCompleteFragmentArgs.mToUpdateComplete)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GatewayUpdateCompleteFragmentArgs {
            bundle.classLoader = GatewayUpdateCompleteFragmentArgs::class.java.classLoader
            val __mToUpdateComplete : Boolean
            // A missing key falls back to false, matching the constructor default, so an empty
            // bundle yields the failure result.
            if (bundle.containsKey("mToUpdateComplete")) {
                __mToUpdateComplete = bundle.getBoolean("mToUpdateComplete")
            } else {
                __mToUpdateComplete = false
            }
            return GatewayUpdateCompleteFragmentArgs(__mToUpdateComplete)
        }
    }
}
