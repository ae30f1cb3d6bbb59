/*
 * Holds the one optional navigation argument for the fingerprint bind screen and converts it to
 * and from a Bundle under the key "mFromFingerPrintSetting". toBundle and fromBundle must use the
 * same key and the same Parcelable-or-Serializable test, so that a value written by one is read
 * back by the other.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DoorbellBindStatusModel
import java.io.Serializable

data class FingerPrintBindFragmentArgs(
  val mFromFingerPrintSetting: DoorbellBindStatusModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the model class, not on the value, so a null argument is still stored under
    // the key. If the class implements neither interface, nothing is written, and fromBundle later
    // yields null.
    if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
      result.putParcelable("mFromFingerPrintSetting", this.mFromFingerPrintSetting as
          Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
      result.putSerializable("mFromFingerPrintSetting", this.mFromFingerPrintSetting as
          Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FingerPrintBindFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the model class when it
      // unparcels.
      bundle.classLoader = FingerPrintBindFragmentArgs::class.java.classLoader
      var __mFromFingerPrintSetting : DoorbellBindStatusModel? = null
      // A missing key leaves the argument null, which matches the constructor default.
      if (bundle.containsKey("mFromFingerPrintSetting")) {
        if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          // The value is read untyped and cast. The exception below is thrown only when the key is
          // present but the class implements neither interface.
          __mFromFingerPrintSetting =
              bundle.get("mFromFingerPrintSetting") as DoorbellBindStatusModel?
        } else {
          throw UnsupportedOperationException(DoorbellBindStatusModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return FingerPrintBindFragmentArgs(__mFromFingerPrintSetting)
    }
  }
}
