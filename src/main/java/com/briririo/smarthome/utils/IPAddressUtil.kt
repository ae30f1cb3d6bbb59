/*
 * Reads the device's Wi-Fi IPv4 address and formats it as dotted text, returning an empty string
 * if the lookup throws.
 */
package com.briririo.smarthome.utils

import android.content.Context
import android.net.wifi.WifiManager

import com.vlog.ViseLog

object IPAddressUtil {
    // 将int的ip地址转换为以“.”分隔的ip地址
    fun int2ip(ipInt: Int): String {
        val sb = StringBuilder()
        // WifiInfo stores the address low byte first, so the lowest byte is printed first:
        // 0x0101A8C0 gives 192.168.1.1.
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    fun getLocalIpAddress(context: Context): String {
        // 获取wifi服务
        try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipAddress = wifiInfo.ipAddress
            return int2ip(ipAddress)
        } catch (exception: Exception) {
            ViseLog.e(exception.message)
            return ""
        }
    }
}
