/*
 * Builds the command strings for X1 and mini-box devices, each returned as a String. Most take no
 * arguments, while the rest embed one value, such as a country code, a password, an SSID, an
 * operating code, or a session id with an environment number.
 */
package com.briririo.blemodule.data.interf

interface X1CommandInterface {
    fun getX1CommonAskCommand(): String
    fun getX1SetBindResultToDeviceCommand(ask: String): String
    fun getX1GetDeviceWiFiListCommand(): String
    fun getX1ResetCommand(): String
    fun getX1CheckResetStatusCommand(): String
    fun getX1SetCountryCodeCommand(countryCode: String): String
    fun getX1SetDevicePasswordCommand(password: String): String
    fun getX1SetOperateModeCommand(operateCode: String): String
    fun getX1SetDeviceWiFiPasswordCommand(password: String): String
    fun getX1SetDeviceWiFiSSidCommand(sSid: String): String
    fun getMiniBoxSessionIdCommand(sessionId: String, env: Int): String
    fun getMiniBoxSetCountryCode(countryCode: String): String
    fun getMiniBoxResetCommand(): String
    fun getMiniBoxCheckResetCommand(): String
}
