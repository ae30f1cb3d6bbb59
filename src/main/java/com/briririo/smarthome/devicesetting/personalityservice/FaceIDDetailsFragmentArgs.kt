/*
 * Carries an optional FaceDataBean between navigation destinations: toBundle stores it under the
 * key mToFaceIDDetails, and fromBundle reads that key back, giving null when the key is absent.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.faceid.FaceDataBean
import java.io.Serializable

data class FaceIDDetailsFragmentArgs(
  val mToFaceIDDetails: FaceDataBean? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class implementing both is stored as a
    // Parcelable; if neither matches, nothing is written and fromBundle later returns null.
    if (Parcelable::class.java.isAssignableFrom(FaceDataBean::class.java)) {
      result.putParcelable("mToFaceIDDetails", this.mToFaceIDDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(FaceDataBean::class.java)) {
      result.putSerializable("mToFaceIDDetails", this.mToFaceIDDetails as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FaceIDDetailsFragmentArgs {
      // Sets the class loader so the bundle can rebuild FaceDataBean instances when it is read.
      bundle.classLoader = FaceIDDetailsFragmentArgs::class.java.classLoader
      val __mToFaceIDDetails : FaceDataBean?
      if (bundle.containsKey("mToFaceIDDetails")) {
        if (Parcelable::class.java.isAssignableFrom(FaceDataBean::class.java) ||
            Serializable::class.java.isAssignableFrom(FaceDataBean::class.java)) {
          // A stored null value also comes back as null through the nullable cast.
          __mToFaceIDDetails = bundle.get("mToFaceIDDetails") as FaceDataBean?
        } else {
          throw UnsupportedOperationException(FaceDataBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mToFaceIDDetails = null
      }
      return FaceIDDetailsFragmentArgs(__mToFaceIDDetails)
    }
  }
}
