/*
 * Typed arguments for the phone-number screen. toBundle writes the optional bean under
 * "mFromUsernameBean", and fromBundle rebuilds the object from that same key.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class SignUpPhoneNumberFragmentArgs(
  val mFromUsernameBean: SetUpBean? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
      result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
      result.putSerializable("mFromUsernameBean", this.mFromUsernameBean as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpPhoneNumberFragmentArgs {
      // Setting this class loader lets the Bundle unmarshal the module's SetUpBean class when
      // reading it back.
      bundle.setClassLoader(SignUpPhoneNumberFragmentArgs::class.java.classLoader)
      val __mFromUsernameBean : SetUpBean?
      if (bundle.containsKey("mFromUsernameBean")) {
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
            Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
          // A key that is present but holds null gives a null bean. A value of another type makes
          // this cast throw ClassCastException.
          __mFromUsernameBean = bundle.get("mFromUsernameBean") as SetUpBean?
        } else {
          throw UnsupportedOperationException(SetUpBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is treated the same as the default null.
        __mFromUsernameBean = null
      }
      return SignUpPhoneNumberFragmentArgs(__mFromUsernameBean)
    }
  }
}
