/*
 * Builds the navigation action from the verify-password screen to the set-new-password screen. The
 * action carries the verified old password as a Bundle string argument named "mFromOldPwd".
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

class UserCenterModifyPasswordFragmentDirections private constructor() {
  companion object {
    fun actionUserCenterModifyPasswordFragmentToUserCenterSetNewPasswordFragment(mFromOldPwd: String? =
        null): NavDirections =
        ActionUserCenterModifyPasswordFragmentToUserCenterSetNewPasswordFragment(mFromOldPwd)
  }

  /**
   * Being a data class gives equality by the carried password, so two actions with the same value
   * compare equal.
   */
  private data class
      ActionUserCenterModifyPasswordFragmentToUserCenterSetNewPasswordFragment(val mFromOldPwd: String?
      = null) : NavDirections {
    override fun getActionId(): Int = R.id.action_userCenterModifyPasswordFragment_to_userCenterSetNewPasswordFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The key must match the argument name the destination reads. A null password is stored as a
      // null string under that key.
      result.putString("mFromOldPwd", this.mFromOldPwd)
      return result
    }
  }
}
