/*
 * Typed argument holder for the email screen: one optional SetUpBean under the key
 * "mFromUsernameBean". toBundle and fromBundle mirror each other, and the key must match the one
 * written by the navigation directions that open this screen.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class SignUpEmailFragmentArgs(
        val mFromUsernameBean: SetUpBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Same choice as the directions: Parcelable first, then Serializable; a null bean is
        // stored as null.
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putParcelable("mFromUsernameBean", this.mFromUsernameBean as Parcelable?)
        }
        else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putSerializable("mFromUsernameBean", this.mFromUsernameBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpEmailFragmentArgs {
            // Lets the Bundle rebuild the bean with this module's classes when unpacking it.
            bundle.classLoader = SignUpEmailFragmentArgs::class.java.classLoader
            val __mFromUsernameBean : SetUpBean?
            if (bundle.containsKey("mFromUsernameBean")) {
                if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                    // A stored value of another type fails here with a ClassCastException.
                    __mFromUsernameBean = bundle.get("mFromUsernameBean") as SetUpBean?
                } else {
                    // Thrown only when SetUpBean implements neither Parcelable nor Serializable.
                    throw UnsupportedOperationException(SetUpBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mFromUsernameBean = null
            }
            return SignUpEmailFragmentArgs(__mFromUsernameBean)
        }
    }
}
