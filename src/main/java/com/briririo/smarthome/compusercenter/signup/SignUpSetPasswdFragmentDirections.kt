/*
 * Builds the navigation request from the set-password screen to the account-activation screen. The
 * companion factory wraps the bean and the login-view flag in a private NavDirections, from which
 * the navigation controller reads the action id and the argument Bundle. The private constructor
 * means the outer class only serves as a holder for that factory.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

class SignUpSetPasswdFragmentDirections private constructor() {
    private data class ActionSignUpSetPasswdFragmentToSignUpActivateAccountFragment(
        val mFromSetPwdBean: SetUpBean? = null,
        val isFromLoginView: Boolean = false
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key strings "mFromSetPwdBean" and "isFromLoginView" are how the receiving side
            // finds these values, so renaming them here breaks the hand-off.
            if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                result.putParcelable("mFromSetPwdBean", this.mFromSetPwdBean as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                result.putSerializable("mFromSetPwdBean", this.mFromSetPwdBean as Serializable?)
            }
            // The flag is always written, as false unless the caller sets it.
            result.putBoolean("isFromLoginView", this.isFromLoginView)
            return result
        }

        override fun getActionId(): Int = R.id.action_signUpSetPasswdFragment_to_signUpActivateAccountFragment
    }

    companion object {
        /**
         * Both parameters have defaults, so a call with no arguments sends a null bean and false.
         */
        fun actionSignUpSetPasswdFragmentToSignUpActivateAccountFragment(
            mFromSetPwdBean: SetUpBean? = null,
            isFromLoginView: Boolean = false
        ): NavDirections = ActionSignUpSetPasswdFragmentToSignUpActivateAccountFragment(mFromSetPwdBean,
                isFromLoginView)
    }
}
