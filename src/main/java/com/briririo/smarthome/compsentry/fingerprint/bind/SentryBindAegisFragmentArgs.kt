/*
 * Converts the single optional ToBindModel navigation argument to and from a Bundle under the key
 * "ToBindModel". Both directions pick Parcelable or Serializable by checking
 * DoorbellBindStatusModel's class at runtime.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.DoorbellBindStatusModel
import java.io.Serializable

data class SentryBindAegisFragmentArgs(
  val ToBindModel: DoorbellBindStatusModel? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first. If the type is neither, nothing is stored, and fromBundle then
    // returns null.
    if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
      result.putParcelable("ToBindModel", this.ToBindModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
      result.putSerializable("ToBindModel", this.ToBindModel as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SentryBindAegisFragmentArgs {
      // Lets the bundle load this module's model class when it reads the stored value.
      bundle.classLoader = SentryBindAegisFragmentArgs::class.java.classLoader
      val __toBindModel : DoorbellBindStatusModel?
      if (bundle.containsKey("ToBindModel")) {
        if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java) ||
            Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          // A single get covers both the Parcelable and Serializable cases; the cast accepts a
          // stored null.
          __toBindModel = bundle.get("ToBindModel") as DoorbellBindStatusModel?
        } else {
          // Thrown only when the key is present and the type is neither Parcelable nor
          // Serializable.
          throw UnsupportedOperationException(DoorbellBindStatusModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default.
        __toBindModel = null
      }
      return SentryBindAegisFragmentArgs(__toBindModel)
    }
  }
}
