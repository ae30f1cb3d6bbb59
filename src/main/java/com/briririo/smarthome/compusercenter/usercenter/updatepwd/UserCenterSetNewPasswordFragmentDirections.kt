/*
 * Offers the single navigation action from this screen to the password-change result screen; the
 * action carries no arguments.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

class UserCenterSetNewPasswordFragmentDirections private constructor() {
  companion object {
    fun actionUserCenterSetNewPasswordFragmentToUserCenterModifyPWDResultFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_userCenterSetNewPasswordFragment_to_userCenterModifyPWDResultFragment)
  }
}
