/*
 * Holds the three optional string arguments of the description screen and converts them to and
 * from a Bundle under the keys modeCode, wifiSSID and wifiPassword. fromBundle and toBundle must
 * use the same keys for the values to survive a round trip.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrCodeDescriptionFragmentArgs(
  val modeCode: String? = null,
  val wifiSSID: String? = null,
  val wifiPassword: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("modeCode", this.modeCode)
    result.putString("wifiSSID", this.wifiSSID)
    result.putString("wifiPassword", this.wifiPassword)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrCodeDescriptionFragmentArgs {
      bundle.setClassLoader(QrCodeDescriptionFragmentArgs::class.java.getClassLoader())
      // An absent key and a key stored with null both yield null, so no argument is ever required.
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
      return QrCodeDescriptionFragmentArgs(__modeCode, __wifiSSID, __wifiPassword)
    }
  }
}
