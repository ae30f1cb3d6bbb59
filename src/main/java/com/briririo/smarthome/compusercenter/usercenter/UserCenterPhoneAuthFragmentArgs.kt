/*
 * Carries the optional phone number for UserCenterPhoneAuthFragment in and out of a Bundle under
 * the key mFromBindPhone.
 */
package com.briririo.smarthome.compusercenter.usercenter

import android.os.Bundle

import androidx.navigation.NavArgs

data class UserCenterPhoneAuthFragmentArgs(
        val mFromBindPhone: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mFromBindPhone", this.mFromBindPhone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserCenterPhoneAuthFragmentArgs {
            // A missing key and a stored null both yield a null mFromBindPhone, so toBundle
            // followed by fromBundle restores the same value.
            bundle.classLoader = UserCenterPhoneAuthFragmentArgs::class.java.classLoader
            val __mFromBindPhone : String?
            if (bundle.containsKey("mFromBindPhone")) {
                __mFromBindPhone = bundle.getString("mFromBindPhone")
            } else {
              __mFromBindPhone = null
            }
            return UserCenterPhoneAuthFragmentArgs(__mFromBindPhone)
        }
    }
}
