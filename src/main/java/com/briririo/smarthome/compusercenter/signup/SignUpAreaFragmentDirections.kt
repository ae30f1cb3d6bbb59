/*
 * Builds the navigation directions that leave the area sign-up screen: one leads to the username
 * screen and carries a SetUpBean, the other leads to country selection and carries a string.
 * Callers get them from the companion factories, which hide the private data classes behind
 * NavDirections. The navigation component then reads the action id and the argument Bundle. Each
 * argument is stored under a key equal to its parameter name, so the receiving screen must read
 * that same key.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compusercenter.R
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

/**
 * The private constructor leaves the class as a holder for the companion factories only.
 */
class SignUpAreaFragmentDirections private constructor() {
    private data class ActionSignUpAreaFragmentToSignUpUsernameFragment(
            val mFromAreaBean: SetUpBean? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_signUpAreaFragment_to_signUpUsernameFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The bean goes in as Parcelable if its class implements it, otherwise as
            // Serializable; if it implements neither, the Bundle stays empty and the argument is
            // silently dropped.
            if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                result.putParcelable("mFromAreaBean", this.mFromAreaBean as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                result.putSerializable("mFromAreaBean", this.mFromAreaBean as Serializable?)
            }
            return result
        }
    }

    private data class ActionSignUpAreaFragmentToSelectCountryFragment(
            val mToSelectCountry: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_signUpAreaFragment_to_selectCountryFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null string is still stored under the key, as a null value.
            result.putString("mToSelectCountry", this.mToSelectCountry)
            return result
        }
    }

    companion object {
        /**
         * The default of null lets callers navigate without a bean.
         */
        fun actionSignUpAreaFragmentToSignUpUsernameFragment(mFromAreaBean: SetUpBean? = null):
                NavDirections = ActionSignUpAreaFragmentToSignUpUsernameFragment(mFromAreaBean)

        fun actionSignUpAreaFragmentToSelectCountryFragment(mToSelectCountry: String? = null):
                NavDirections = ActionSignUpAreaFragmentToSelectCountryFragment(mToSelectCountry)
    }
}
