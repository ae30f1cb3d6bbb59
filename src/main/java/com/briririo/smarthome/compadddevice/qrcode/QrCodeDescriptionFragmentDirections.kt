/*
 * Builds the navigation action from the description screen to the QR code display screen. The
 * factory wraps the three strings in a private NavDirections value whose action id selects the
 * route and whose Bundle uses the same keys as QrCodeDescriptionFragmentArgs.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

public class QrCodeDescriptionFragmentDirections private constructor() {
  /**
   * Private, so callers can get it only through the companion factory, typed as NavDirections.
   */
  private data class ActionDescriptionFragment2ToShowQRCodeFragment(
    public val modeCode: String? = null,
    public val wifiSSID: String? = null,
    public val wifiPassword: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_descriptionFragment2_to_showQRCodeFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("modeCode", this.modeCode)
      result.putString("wifiSSID", this.wifiSSID)
      result.putString("wifiPassword", this.wifiPassword)
      return result
    }
  }

  public companion object {
    public fun actionDescriptionFragment2ToShowQRCodeFragment(
      modeCode: String? = null,
      wifiSSID: String? = null,
      wifiPassword: String? = null
    ): NavDirections = QrCodeDescriptionFragmentDirections.ActionDescriptionFragment2ToShowQRCodeFragment(modeCode,
        wifiSSID, wifiPassword)
  }
}
