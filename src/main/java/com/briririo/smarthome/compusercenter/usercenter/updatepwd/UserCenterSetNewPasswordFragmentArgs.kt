/*
 * Carries the optional old password between screens as one Bundle entry under the key
 * "mFromOldPwd", written by toBundle and read back by fromBundle.
 */
package com.briririo.smarthome.compusercenter.usercenter.updatepwd

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserCenterSetNewPasswordFragmentArgs(
        val mFromOldPwd: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mFromOldPwd", this.mFromOldPwd)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserCenterSetNewPasswordFragmentArgs {
            bundle.classLoader = UserCenterSetNewPasswordFragmentArgs::class.java.classLoader
            val __mFromOldPwd : String?
            if (bundle.containsKey("mFromOldPwd")) {
                __mFromOldPwd = bundle.getString("mFromOldPwd")
            } else {
                __mFromOldPwd = null
            }
            return UserCenterSetNewPasswordFragmentArgs(__mFromOldPwd)
        }
    }
}
