/*
 * Carries the session ID and device model passed to the QR-code binding screen, converting them to
 * and from a Bundle under the keys "sessionId" and "deviceModel". The storage form for the device
 * model is chosen at runtime: Parcelable if DeviceModel implements it, otherwise Serializable.
 * fromBundle reads back either form and gives null for any missing key.
 */
package com.briririo.smarthome.compadddevice.qrcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class QrCodeBindingFragmentArgs(
  val sessionId: String? = null,
  val deviceModel: DeviceModel? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sessionId", this.sessionId)
    // If DeviceModel implements neither interface, no deviceModel key is written and fromBundle
    // later yields null for it.
    if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putParcelable("deviceModel", this.deviceModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putSerializable("deviceModel", this.deviceModel as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrCodeBindingFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel the app's DeviceModel
      // class.
      bundle.classLoader = QrCodeBindingFragmentArgs::class.java.classLoader
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
      } else {
        __sessionId = null
      }
      val __deviceModel : DeviceModel?
      if (bundle.containsKey("deviceModel")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          // A key that is present but holds null also yields null here.
          __deviceModel = bundle.get("deviceModel") as DeviceModel?
        } else {
          // Reached only when the key exists but DeviceModel implements neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(DeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deviceModel = null
      }
      return QrCodeBindingFragmentArgs(__sessionId, __deviceModel)
    }
  }
}
