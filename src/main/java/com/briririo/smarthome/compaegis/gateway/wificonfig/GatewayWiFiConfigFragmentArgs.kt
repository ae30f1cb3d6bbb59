/*
 * Carries the Wi-Fi config screen's single integer navigation argument, wifiStatus, to and from a
 * Bundle under the key "wifiStatus", with 0 as the default.
 */
package com.briririo.smarthome.compaegis.gateway.wificonfig

import android.os.Bundle
import androidx.navigation.NavArgs

data class GatewayWiFiConfigFragmentArgs(
        val wifiStatus: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("wifiStatus", this.wifiStatus)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): GatewayWiFiConfigFragmentArgs {
            __bundle.setClassLoader(GatewayWiFiConfigFragmentArgs::class.java.classLoader)
            val __wifiStatus : Int
            // A missing key gives 0, the same as the constructor default, so a bundle from
            // toBundle round-trips and an empty bundle gives the default.
            if (__bundle.containsKey("wifiStatus")) {
                __wifiStatus = __bundle.getInt("wifiStatus")
            } else {
                __wifiStatus = 0
            }
            return GatewayWiFiConfigFragmentArgs(__wifiStatus)
        }
    }
}
