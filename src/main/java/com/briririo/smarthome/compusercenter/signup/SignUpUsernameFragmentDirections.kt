/*
 * Builds the navigation requests that leave the username step of sign-up for either the email step
 * or the phone number step. Each companion factory wraps the optional SetUpBean in a private
 * NavDirections class. That class pairs a fixed action id with a Bundle built on demand, so the
 * next screen reads the bean under the key "mFromUsernameBean".
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

class SignUpUsernameFragmentDirections private constructor() {
  private data class ActionSignUpUsernameFragmentToSignUpEmailFragment(
    val mFromUsernameBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpUsernameFragment_to_signUpEmailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // SetUpBean as shown implements Serializable but not Parcelable, so this test fails and the
      // bean is stored by putSerializable below; a null bean is still stored under the key as
      // null.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromUsernameBean", this.mFromUsernameBean)
      }
      return result
    }
  }

  private data class ActionSignUpUsernameFragmentToSignUpPhoneNumberFragment(
    val mFromUsernameBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_signUpUsernameFragment_to_signUpPhoneNumberFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses the same type test as the email action, so both destinations read the bean the same
      // way.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromUsernameBean", this.mFromUsernameBean)
      }
      return result
    }
  }

  companion object {
    fun actionSignUpUsernameFragmentToSignUpEmailFragment(mFromUsernameBean: SetUpBean? = null):
        NavDirections =
        ActionSignUpUsernameFragmentToSignUpEmailFragment(mFromUsernameBean)

    fun actionSignUpUsernameFragmentToSignUpPhoneNumberFragment(mFromUsernameBean: SetUpBean? =
        null): NavDirections =
        ActionSignUpUsernameFragmentToSignUpPhoneNumberFragment(mFromUsernameBean)
  }
}
