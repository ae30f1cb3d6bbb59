/*
 * Builds the navigation actions that leave the email sign-up screen, each carrying an optional
 * SetUpBean. The companion factories return a NavDirections. The NavController uses getActionId to
 * pick the destination and getArguments to get the Bundle holding the bean.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

class SignUpEmailFragmentDirections private constructor() {
  private data class ActionSignUpEmailFragmentToSignUpSetPasswdFragment(
    val mFromEmailBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = 
        R.id.action_signUpEmailFragment_to_signUpSetPasswdFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // SetUpBean is checked as Parcelable first, then as Serializable. If it is neither, the
      // Bundle comes back empty. A null bean is still written under the key.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromEmailBean", this.mFromEmailBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromEmailBean", this.mFromEmailBean as Serializable?)
      }
      return result
    }
  }

  private data class ActionSignUpEmailFragmentToSignUpPhoneNumberFragment(
    val mFromUsernameBean: SetUpBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = 
        R.id.action_signUpEmailFragment_to_signUpPhoneNumberFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        // This key must match the one SignUpPhoneNumberFragmentArgs.fromBundle reads on the
        // receiving side.
        result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromUsernameBean", this.mFromUsernameBean as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Returning the NavDirections interface keeps the private data classes hidden. Omitting the
     * bean sends null.
     */
    fun actionSignUpEmailFragmentToSignUpSetPasswdFragment(mFromEmailBean: SetUpBean? = null):
        NavDirections = ActionSignUpEmailFragmentToSignUpSetPasswdFragment(mFromEmailBean)

    fun actionSignUpEmailFragmentToSignUpPhoneNumberFragment(mFromUsernameBean: SetUpBean? =
        null): NavDirections =
        ActionSignUpEmailFragmentToSignUpPhoneNumberFragment(mFromUsernameBean)
  }
}
