/*
 * Carries an optional SetUpBean into the set-new-password screen inside a Bundle under the key
 * "mFromSetPwd". toBundle writes it as Parcelable or Serializable, depending on which interface
 * SetUpBean implements. fromBundle reads it back and yields null when the key is absent.
 */
package com.briririo.smarthome.compusercenter.recoverpassword

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.compusercenter.signup.model.SetUpBean
import java.io.Serializable

data class RecoverPasswordSetNewPasswordFragmentArgs(
    val mFromSetPwd: SetUpBean? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; if it implements neither, the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putParcelable("mFromSetPwd", this.mFromSetPwd as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
            result.putSerializable("mFromSetPwd", this.mFromSetPwd as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecoverPasswordSetNewPasswordFragmentArgs {
            // Sets the class loader so the bean's class can be resolved when the value is read
            // out.
            bundle.classLoader = RecoverPasswordSetNewPasswordFragmentArgs::class.java.classLoader
            val __mFromSetPwd : SetUpBean?
            if (bundle.containsKey("mFromSetPwd")) {
                if (Parcelable::class.java.isAssignableFrom(SetUpBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(SetUpBean::class.java)) {
                    __mFromSetPwd = bundle.get("mFromSetPwd") as SetUpBean?
                } else {
                    // Reached only when the key is present but SetUpBean is neither Parcelable nor
                    // Serializable.
                    throw UnsupportedOperationException(SetUpBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mFromSetPwd = null
            }
            return RecoverPasswordSetNewPasswordFragmentArgs(__mFromSetPwd)
        }
    }
}
