/*
 * Reads the active network's transport through ConnectivityManager and, only when that is Wi-Fi,
 * the SSID and RSSI from WifiManager. The Wi-Fi readers call getNetType first and return ""
 * otherwise. One lazily created instance is shared through getInstance and isNetworkConnected.
 */
package com.briririo.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

/**
 * The phone's current network: its type, and the SSID and signal of the Wi-Fi it is on.
 */
class CpNetUtil private constructor() {

    fun getNetType(context: Context): CpNetEnum {
        // The application context is used so no activity is held by the system service lookup.
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, reads as TYPE_NONE.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            ?: return CpNetEnum.TYPE_NONE
        return when {
            // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular transports
            // counts as Wi-Fi.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CpNetEnum.TYPE_WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CpNetEnum.TYPE_MOBILE
            else -> CpNetEnum.TYPE_OTHER
        }
    }

    /**
     * The SSID without its quotes; "" when not on Wi-Fi.
     */
    fun getCurrentNetworkSSID(context: Context): String {
        if (getNetType(context) != CpNetEnum.TYPE_WIFI) return ""
        val ssid = wifiManager(context).connectionInfo?.ssid ?: return ""
        // Android wraps a readable SSID in quotes, e.g. "\"Home\"" becomes Home. Only one quote at
        // each end is removed.
        return ssid.removePrefix("\"").removeSuffix("\"")
    }

    /**
     * The Wi-Fi signal in dBm as text; "" when not on Wi-Fi.
     */
    fun getCurrentNetworkRssi(context: Context): String {
        if (getNetType(context) != CpNetEnum.TYPE_WIFI) return ""
        val info = wifiManager(context).connectionInfo ?: return ""
        // The RSSI is a negative dBm integer, e.g. -55 gives "-55".
        return info.rssi.toString()
    }

    private fun wifiManager(context: Context): WifiManager {
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still create one instance.
         */
        private val sInstance: CpNetUtil by lazy { CpNetUtil() }

        @JvmStatic
        fun getInstance(): CpNetUtil = sInstance

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            // Connected here means an active network exists, not that it reaches the internet.
            return sInstance.getNetType(context) != CpNetEnum.TYPE_NONE
        }
    }
}
