/*
 * Carries the two navigation arguments of the activation screen and converts them to and from a
 * Bundle under the keys mFromSetPwdBean and isFromLoginView. The bean is stored as Parcelable or
 * Serializable, depending on which interface SetUpBean implements, and fromBundle reads it back
 * with a cast. Keys that are absent fall back to the constructor defaults, null and false.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import com.briririo.smarthome.compusercenter.signup.model.SetUpBean

import java.io.Serializable

data class SignUpActivateAccountFragmentArgs(
    val mFromSetPwdBean: SetUpBean ? = null,
    val isFromLoginView: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If SetUpBean implements neither interface, no bean entry is written, and fromBundle then
        // yields null.
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putParcelable("mFromSetPwdBean", this.mFromSetPwdBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putSerializable("mFromSetPwdBean", this.mFromSetPwdBean as Serializable?)
        }

        result.putBoolean("isFromLoginView", this.isFromLoginView)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpActivateAccountFragmentArgs {
            // Setting the class loader lets the bundle rebuild SetUpBean instances when they are
            // read.
            bundle.classLoader = SignUpActivateAccountFragmentArgs::class.java.classLoader
            val __mFromSetPwdBean : SetUpBean?
            if (bundle.containsKey("mFromSetPwdBean")) {
                if (!Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(SetUpBean::class.java)
                ) {
                    throw UnsupportedOperationException(
                        SetUpBean::class.java.name + " must implement Parcelable or Serializable or must"
                                + " be an Enum."
                    )
                }

                __mFromSetPwdBean = bundle.get("mFromSetPwdBean") as SetUpBean?
            } else {
                __mFromSetPwdBean = null
            }

            return SignUpActivateAccountFragmentArgs(
                __mFromSetPwdBean, if (bundle.containsKey("isFromLoginView")) bundle.getBoolean("isFromLoginView") else false
            )
        }
    }
}
