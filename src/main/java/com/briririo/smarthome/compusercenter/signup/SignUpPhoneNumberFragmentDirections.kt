/*
 * Builds the navigation actions that lead from the phone-number sign-up screen to the set-password
 * screen and to the email screen, each carrying an optional SetUpBean. Callers use the companion
 * factories, which return private NavDirections data classes. Navigation then reads each action's
 * id and argument Bundle, so the receiving screen must read the same key.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

class SignUpPhoneNumberFragmentDirections private constructor() {
  companion object {
    fun actionSignUpPhoneNumberFragmentToSignUpSetPasswdFragment(
      mFromEmailBean: SetUpBean? = null
    ): NavDirections = ActionSignUpPhoneNumberFragmentToSignUpSetPasswdFragment(mFromEmailBean)

    fun actionSignUpPhoneNumberFragmentToSignUpEmailFragment(mFromUsernameBean: SetUpBean? = null):
        NavDirections = ActionSignUpPhoneNumberFragmentToSignUpEmailFragment(mFromUsernameBean)
  }

  private data class ActionSignUpPhoneNumberFragmentToSignUpSetPasswdFragment(
    val mFromEmailBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_signUpPhoneNumberFragment_to_signUpSetPasswdFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The Parcelable check runs first, so a bean type that implements both interfaces is stored
      // as Parcelable. A type that implements neither leaves the Bundle empty. A null bean is
      // still put under the key.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromEmailBean", this.mFromEmailBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromEmailBean", this.mFromEmailBean as Serializable?)
      }
      return result
    }
  }

  private data class ActionSignUpPhoneNumberFragmentToSignUpEmailFragment(
    val mFromUsernameBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpPhoneNumberFragment_to_signUpEmailFragment

    /**
     * Follows the same rule, under the key "mFromUsernameBean".
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromUsernameBean", this.mFromUsernameBean as Serializable?)
      }
      return result
    }
  }
}
