package com.briririo.smarthome.compadddevice.qrcode

import java.io.Serializable

/**
 * What the camera reads from the QR code the phone shows: its Gson JSON is the code's content, so
 * the one-letter field names are the names the device expects.
 */
class QRCodeData : Serializable {
    /** Wi-Fi SSID. */
    var s: String? = null

    /** Wi-Fi password. */
    var p: String? = null

    /** Bind session id from api/userdevice/applyBindSession. */
    var t: String? = null

    /** Country of the account (or of the phone). */
    var c: String? = null

    /** Server environment (BriririoFramework.serverEnv). */
    var r: Int = 0
}
