/*
 * Holds the optional SetUpBean handed to the set-password screen and converts it to and from a
 * Bundle under the key "mFromEmailBean". Both toBundle and fromBundle check at runtime which
 * interface SetUpBean implements, so the writing side and the reading side agree on how the bean
 * is stored.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class SignUpSetPasswdFragmentArgs(
    val mFromEmailBean: SetUpBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a bean implementing both interfaces is stored as
        // Parcelable; if it implements neither, the returned Bundle is empty.
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            // A null bean is still written, as a null value under the key.
            result.putParcelable("mFromEmailBean", this.mFromEmailBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putSerializable("mFromEmailBean", this.mFromEmailBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpSetPasswdFragmentArgs {
            // Setting the class loader first lets the bundle resolve SetUpBean's class when it
            // unpacks the value.
            bundle.classLoader = SignUpSetPasswdFragmentArgs::class.java.classLoader
            var __mFromEmailBean : SetUpBean? = null
            // A missing key leaves the bean null, the same as the constructor default.
            if (bundle.containsKey("mFromEmailBean")) {
                if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                    __mFromEmailBean = bundle.get("mFromEmailBean") as SetUpBean?
                } else {
                    // Reached only when the key is present but SetUpBean implements neither
                    // interface.
                    throw UnsupportedOperationException(SetUpBean::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return SignUpSetPasswdFragmentArgs(__mFromEmailBean)
        }
    }
}
