/*
 * Converts the reboot screen's one required device argument between a Bundle and a typed object
 * under the key "deviceModel". toBundle and fromBundle pick Parcelable or Serializable storage by
 * checking DeviceModel's class at run time. Both throw UnsupportedOperationException if the class
 * is neither.
 */
package com.briririo.smarthome.devicesetting.reboot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DeviceModel
import java.io.Serializable

data class DeviceRebootFragmentArgs(
  val deviceModel: DeviceModel
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putParcelable("deviceModel", this.deviceModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
      result.putSerializable("deviceModel", this.deviceModel as Serializable)
    } else {
      throw UnsupportedOperationException(DeviceModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceRebootFragmentArgs {
      // The class loader is set before get so the bundle can rebuild the DeviceModel from the
      // app's own classes.
      bundle.classLoader = DeviceRebootFragmentArgs::class.java.classLoader
      val __deviceModel : DeviceModel?
      if (bundle.containsKey("deviceModel")) {
        if (Parcelable::class.java.isAssignableFrom(DeviceModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DeviceModel::class.java)) {
          __deviceModel = bundle.get("deviceModel") as DeviceModel?
        } else {
          throw UnsupportedOperationException(DeviceModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // returned args always carry a non-null device.
        if (__deviceModel == null) {
          throw IllegalArgumentException("Argument \"deviceModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deviceModel\" is missing and does not have an android:defaultValue")
      }
      return DeviceRebootFragmentArgs(__deviceModel)
    }
  }
}
