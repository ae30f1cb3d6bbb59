/*
 * Builds NavDirections for the two actions that leave the bind-phone screen. Each pairs an action
 * ID with a Bundle holding one nullable string argument. Instances come only from the companion
 * factories, and the private constructor keeps the outer class from being created.
 */
package com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

class UserCenterBindPhoneFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same argument compare equal.
   */
  private data class ActionUserCenterBindPhoneFragmentToSelectCountryFragment3(
    val mToSelectCountry: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_userCenterBindPhoneFragment_to_selectCountryFragment3

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the destination reads, and a null value is still
      // written under it.
      result.putString("mToSelectCountry", this.mToSelectCountry)
      return result
    }
  }

  private data class ActionUserCenterBindPhoneFragmentToUserCenterPhoneAuthFragment(
    val mFromBindPhone: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_userCenterBindPhoneFragment_to_userCenterPhoneAuthFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Carries the trimmed phone number set by the bind-phone fragment's next button.
      result.putString("mFromBindPhone", this.mFromBindPhone)
      return result
    }
  }

  companion object {
    fun actionUserCenterBindPhoneFragmentToSelectCountryFragment3(mToSelectCountry: String? =
        null): NavDirections = ActionUserCenterBindPhoneFragmentToSelectCountryFragment3(mToSelectCountry)

    /**
     * The null default lets callers omit the argument.
     */
    fun actionUserCenterBindPhoneFragmentToUserCenterPhoneAuthFragment(mFromBindPhone: String? =
        null): NavDirections = ActionUserCenterBindPhoneFragmentToUserCenterPhoneAuthFragment(mFromBindPhone)
  }
}
