/*
 * Carries two optional AegisBindStatusModel navigation arguments and converts them to and from a
 * Bundle, each stored under a key equal to its property name. toBundle decides at runtime, by
 * reflection on the model class, whether to store a value as Parcelable or as Serializable.
 * fromBundle reads each key back and falls back to null when the key is absent. The two methods
 * therefore round-trip as long as the model class implements one of the two interfaces.
 */
package com.briririo.smarthome.compaegis.fingerprint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.AegisBindStatusModel
import java.io.Serializable

data class BindOrUnbindSentryFragmentArgs(
  val mFromAegisSettingToBind: AegisBindStatusModel? = null,
  val mFromSelectSentry: AegisBindStatusModel? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If the model class implements neither interface, no key is written, so fromBundle later
    // returns null for that argument.
    if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
      // A null property is stored as a null entry, so the key still exists and reads back as null.
      result.putParcelable("mFromAegisSettingToBind", this.mFromAegisSettingToBind as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
      result.putSerializable("mFromAegisSettingToBind",
          this.mFromAegisSettingToBind as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
      result.putParcelable("mFromSelectSentry", this.mFromSelectSentry as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
      result.putSerializable("mFromSelectSentry", this.mFromSelectSentry as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS")
    public fun fromBundle(bundle: Bundle): BindOrUnbindSentryFragmentArgs {
      // Setting the class loader lets the bundle find the app's model class when it unparcels the
      // stored value.
      bundle.classLoader = BindOrUnbindSentryFragmentArgs::class.java.classLoader
      val __mFromAegisSettingToBind : AegisBindStatusModel?
      if (bundle.containsKey("mFromAegisSettingToBind")) {
        // A present key with an unsupported model class raises UnsupportedOperationException
        // rather than returning null.
        if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          // bundle.get returns the value in whichever form toBundle stored it, and the nullable
          // cast passes a stored null through unchanged.
          __mFromAegisSettingToBind =
              bundle.get("mFromAegisSettingToBind") as AegisBindStatusModel?
        } else {
          throw UnsupportedOperationException(AegisBindStatusModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mFromAegisSettingToBind = null
      }
      val __mFromSelectSentry : AegisBindStatusModel?
      if (bundle.containsKey("mFromSelectSentry")) {
        if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          __mFromSelectSentry = bundle.get("mFromSelectSentry") as AegisBindStatusModel?
        } else {
          throw UnsupportedOperationException(AegisBindStatusModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mFromSelectSentry = null
      }
      // The constructor takes its arguments by position: the setting-to-bind value comes first and
      // the select-sentry value second.
      return BindOrUnbindSentryFragmentArgs(__mFromAegisSettingToBind, __mFromSelectSentry)
    }
  }
}
