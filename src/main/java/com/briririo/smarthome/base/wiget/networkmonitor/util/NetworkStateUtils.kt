/*
 * Reads the capabilities of the active network from ConnectivityManager and maps them to a
 * NetworkState or to an internet check; no service or no active network gives NONE or false.
 */
package com.briririo.smarthome.base.wiget.networkmonitor.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.briririo.smarthome.base.wiget.networkmonitor.enums.NetworkState

object NetworkStateUtils {

    /**
     * True when the active network can reach the internet.
     */
    @JvmStatic
    fun hasNetworkCapability(context: Context): Boolean {
        val capabilities = capabilities(context) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getNetworkState(context: Context): NetworkState {
        val capabilities = capabilities(context) ?: return NetworkState.NONE
        // Order decides: Wi-Fi wins over cellular, and a network with neither transport but
        // internet capability, such as Ethernet, is reported as WIFI.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkState.WIFI
            else -> NetworkState.NONE
        }
    }

    /**
     * Null when the service, the active network or its capabilities are unavailable.
     */
    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return null
        val network = manager.activeNetwork ?: return null
        return manager.getNetworkCapabilities(network)
    }
}
