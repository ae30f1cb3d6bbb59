/*
 * Exposes this screen's single navigation action, to the modify-password result screen, as
 * NavDirections that carry no arguments.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R

/**
 * The private constructor leaves only the companion factory usable.
 */
class RecoverPasswordSetNewPasswordFragmentDirections private constructor() {
    companion object {
        fun actionRecoverPasswordSetNewPasswordFragmentToUserCenterModifyPWDResultFragment(): NavDirections
                = ActionOnlyNavDirections(R.id.action_recoverPasswordSetNewPasswordFragment_to_userCenterModifyPWDResultFragment)
    }
}
