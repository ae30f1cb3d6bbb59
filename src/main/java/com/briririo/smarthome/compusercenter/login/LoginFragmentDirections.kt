/*
 * Builds the navigation directions that leave the login screen. Each private data class pairs one
 * action id with the arguments it writes into a Bundle, and only the companion factory functions
 * create them, returning them typed as NavDirections. Navigation reads getActionId to pick the
 * destination and getArguments for its inputs, so each Bundle key must match the name the
 * destination reads back, as LoginVerifyFragmentArgs does for the verify action.
 */
package com.briririo.smarthome.compusercenter.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToSelectCountryFragment4(
    val mToSelectCountry: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_selectCountryFragment4

    /**
     * A null mToSelectCountry is still written under its key, as a null value.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("mToSelectCountry", this.mToSelectCountry)
      return result
    }
  }

  private data class ActionLoginFragmentToSignUpActivateAccountFragment(
    val mFromSetPwdBean: SetUpBean? = null,
    val isFromLoginView: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_signUpActivateAccountFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable; if SetUpBean were neither, mFromSetPwdBean would
      // not be written at all and only isFromLoginView would be passed.
      if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putParcelable("mFromSetPwdBean", this.mFromSetPwdBean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
        result.putSerializable("mFromSetPwdBean", this.mFromSetPwdBean as Serializable?)
      }
      result.putBoolean("isFromLoginView", this.isFromLoginView)
      return result
    }
  }

  private data class ActionLoginFragmentToLoginVerifyFragment(
    val loginAccount: String,
    val loginPassword: String,
    val countryCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_loginVerifyFragment

    /**
     * These keys are the ones LoginVerifyFragmentArgs.fromBundle requires, and all three values
     * are non-null here, so that parse does not throw for them.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("loginAccount", this.loginAccount)
      result.putString("loginPassword", this.loginPassword)
      result.putString("countryCode", this.countryCode)
      return result
    }
  }

  companion object {
    /**
     * With the defaults, a call with no arguments gives a Bundle holding mToSelectCountry as null.
     */
    fun actionLoginFragmentToSelectCountryFragment4(mToSelectCountry: String? = null): NavDirections
        = ActionLoginFragmentToSelectCountryFragment4(mToSelectCountry)

    fun actionLoginFragmentToSignUpActivateAccountFragment(mFromSetPwdBean: SetUpBean? = null,
        isFromLoginView: Boolean = false): NavDirections =
        ActionLoginFragmentToSignUpActivateAccountFragment(mFromSetPwdBean, isFromLoginView)

    fun actionLoginFragmentToLoginVerifyFragment(
      loginAccount: String,
      loginPassword: String,
      countryCode: String
    ): NavDirections = ActionLoginFragmentToLoginVerifyFragment(loginAccount, loginPassword,
        countryCode)
  }
}
