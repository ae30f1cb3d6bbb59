/*
 * Groups six keypad device values, all kept as non-null strings, in a serializable data class.
 */
package com.briririo.smarthome.data

import java.io.Serializable

data class KeypadDeviceInfoBean(

    var currentTime: String,
    var mute: String,
    var fingerprintecordedNumber: String,
    var battery: String,
    var passwordEnteredNumber: String,
    var validTemporaryPassword: String,
) : Serializable
