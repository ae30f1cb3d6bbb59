/*
 * Builds the navigation request from the bind-email form to the phone-auth step. The factory wraps
 * the optional account string in a private NavDirections, whose action id and argument bundle
 * NavController.navigate reads.
 */
package com.briririo.smarthome.compusercenter.usercenter.bindphoneoremail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

class UserCenterBindEmailFragmentDirections private constructor() {
  private data class ActionUserCenterBindEmailFragmentToUserCenterPhoneAuthFragment(
    val mFromBindPhone: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_userCenterBindEmailFragment_to_userCenterPhoneAuthFragment

    override fun getArguments(): Bundle = Bundle().apply {
      // The key must match the argument name the auth destination reads. A null value is stored
      // under that key as a null string.
      putString("mFromBindPhone", this@ActionUserCenterBindEmailFragmentToUserCenterPhoneAuthFragment.mFromBindPhone)
    }
  }

  companion object {
    fun actionUserCenterBindEmailFragmentToUserCenterPhoneAuthFragment(mFromBindPhone:
        String? = null): NavDirections =
        ActionUserCenterBindEmailFragmentToUserCenterPhoneAuthFragment(mFromBindPhone)
  }
}
