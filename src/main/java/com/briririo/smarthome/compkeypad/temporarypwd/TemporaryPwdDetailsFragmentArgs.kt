/*
 * Carries one optional password entry to the details screen as a Bundle. toBundle writes it under
 * the "mTemporaryPwdToDetails" key, and fromBundle reads it back from that key. Both pick
 * Parcelable or Serializable storage by checking the model class at runtime.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import java.io.Serializable

data class TemporaryPwdDetailsFragmentArgs(
    val mTemporaryPwdToDetails: KeypadQueryPasswordListModel? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both is stored with
        // putParcelable; if it implements neither, nothing is written and the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
            result.putParcelable("mTemporaryPwdToDetails", this.mTemporaryPwdToDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
            result.putSerializable("mTemporaryPwdToDetails", this.mTemporaryPwdToDetails as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TemporaryPwdDetailsFragmentArgs {
            // The bundle needs this class loader to unmarshal the model class when the entry is
            // read.
            bundle.setClassLoader(TemporaryPwdDetailsFragmentArgs::class.java.classLoader)
            val __mTemporaryPwdToDetails : KeypadQueryPasswordListModel?
            if (bundle.containsKey("mTemporaryPwdToDetails")) {
                // The exception is thrown only when the key is present and the model implements
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java) || Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
                    __mTemporaryPwdToDetails = bundle.get("mTemporaryPwdToDetails") as KeypadQueryPasswordListModel?
                } else {
                    throw UnsupportedOperationException(KeypadQueryPasswordListModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives null, the same as the constructor default.
                __mTemporaryPwdToDetails = null
            }
            return TemporaryPwdDetailsFragmentArgs(__mTemporaryPwdToDetails)
        }
    }
}
