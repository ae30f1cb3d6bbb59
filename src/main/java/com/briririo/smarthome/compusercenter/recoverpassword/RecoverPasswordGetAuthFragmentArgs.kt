/*
 * Carries an optional SetUpBean into the recover-password auth screen through a Bundle. toBundle
 * writes it under the "mFromMainBean" key and fromBundle reads it back, so both must use that same
 * key.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class RecoverPasswordGetAuthFragmentArgs(
  val mFromMainBean: SetUpBean? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The storage form depends on SetUpBean's class at runtime: Parcelable comes first, then
    // Serializable. If it is neither, nothing is written and fromBundle returns a null bean.
    if(Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
      result.putParcelable("mFromMainBean", this.mFromMainBean as Parcelable?)
    } else if(Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
      result.putSerializable("mFromMainBean", this.mFromMainBean as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RecoverPasswordGetAuthFragmentArgs {
      // Set before reading so the stored bean's class can be resolved when the bundle is
      // unparceled.
      bundle.classLoader = RecoverPasswordGetAuthFragmentArgs::class.java.classLoader
      val __mFromMainBean : SetUpBean?
      if (bundle.containsKey("mFromMainBean")) {
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
            Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
          // A key mapped to null gives a null bean, the same result as a missing key.
          __mFromMainBean = bundle.get("mFromMainBean") as SetUpBean?
        } else {
          throw UnsupportedOperationException(SetUpBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mFromMainBean = null
      }
      return RecoverPasswordGetAuthFragmentArgs(__mFromMainBean)
    }
  }
}
