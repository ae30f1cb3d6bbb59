/*
 * Holds the optional SetUpBean handed to the user-name screen and converts it to and from a Bundle
 * under the key "mFromAreaBean". Storage as Parcelable or Serializable is decided at runtime from
 * the interfaces SetUpBean implements, and the same test is repeated when reading, so the value is
 * read back as it was written.
 */
package com.briririo.smarthome.compusercenter.signup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class SignUpUsernameFragmentArgs(
    val mFromAreaBean: SetUpBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when both interfaces apply; with neither, nothing is stored and the
        // Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putParcelable("mFromAreaBean", this.mFromAreaBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putSerializable("mFromAreaBean", this.mFromAreaBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpUsernameFragmentArgs {
            // Needed so the bundle can locate SetUpBean's class while unpacking it.
            bundle.classLoader = SignUpUsernameFragmentArgs::class.java.classLoader
            var __mFromAreaBean : SetUpBean? = null
            // Without the key, the result keeps the default null bean instead of failing.
            if (bundle.containsKey("mFromAreaBean")) {
                if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                    __mFromAreaBean = bundle.get("mFromAreaBean") as SetUpBean?
                } else {
                    // Thrown only if the key exists and SetUpBean supports neither storage form.
                    throw UnsupportedOperationException(SetUpBean::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return SignUpUsernameFragmentArgs(__mFromAreaBean)
        }
    }
}
