/*
 * Holds the three optional string arguments of the QR display screen and converts them to and from
 * a Bundle. fromBundle turns both a missing key and a stored null into null. So toBundle followed
 * by fromBundle gives back an equal object.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowQRCodeFragmentArgs(
  val modeCode: String? = null,
  val wifiSSID: String? = null,
  val wifiPassword: String? = null
) : NavArgs {
  /**
   * Writes every key, even when its value is null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("modeCode", this.modeCode)
    result.putString("wifiSSID", this.wifiSSID)
    result.putString("wifiPassword", this.wifiPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShowQRCodeFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.classLoader = ShowQRCodeFragmentArgs::class.java.classLoader
      // Each argument is optional: an absent key yields null instead of an error.
      val __modeCode : String?
      if (bundle.containsKey("modeCode")) {
        __modeCode = bundle.getString("modeCode")
      } else {
        __modeCode = null
      }
      val __wifiSSID : String?
      if (bundle.containsKey("wifiSSID")) {
        __wifiSSID = bundle.getString("wifiSSID")
      } else {
        __wifiSSID = null
      }
      val __wifiPassword : String?
      if (bundle.containsKey("wifiPassword")) {
        __wifiPassword = bundle.getString("wifiPassword")
      } else {
        __wifiPassword = null
      }
      return ShowQRCodeFragmentArgs(__modeCode, __wifiSSID, __wifiPassword)
    }
  }
}
