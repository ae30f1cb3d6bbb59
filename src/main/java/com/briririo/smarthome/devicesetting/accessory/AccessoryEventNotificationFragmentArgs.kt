/*
 * Carries an optional DeviceModel between navigation destinations under the Bundle key
 * "toEventNotification". toBundle stores it as a Parcelable or a Serializable, depending on which
 * interface DeviceModel's class implements, checked by reflection. fromBundle reads it back and
 * yields null when the key is absent.
 */
package com.briririo.smarthome.devicesetting.accessory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class AccessoryEventNotificationFragmentArgs(
  val toEventNotification: DeviceModel? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both is stored as Parcelable. If it
    // implements neither, nothing is stored and fromBundle returns null.
    if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putParcelable("toEventNotification", this.toEventNotification as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putSerializable("toEventNotification", this.toEventNotification as
          Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccessoryEventNotificationFragmentArgs {
      // Lets the bundle resolve the app's DeviceModel class when it unparcels the entry.
      bundle.classLoader =
          AccessoryEventNotificationFragmentArgs::class.java.classLoader
      val __toEventNotification : DeviceModel?
      if (bundle.containsKey("toEventNotification")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          __toEventNotification = bundle.get("toEventNotification") as DeviceModel?
        } else {
          // Reached only when the key is present but DeviceModel implements neither interface.
          throw UnsupportedOperationException(DeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __toEventNotification = null
      }
      return AccessoryEventNotificationFragmentArgs(__toEventNotification)
    }
  }
}
