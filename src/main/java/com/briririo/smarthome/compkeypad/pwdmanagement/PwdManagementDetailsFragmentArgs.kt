/*
 * Carries one optional password-list entry to the details screen by packing it into a Bundle under
 * the key "mPwdManageToDetails" and reading it back. toBundle stores it as Parcelable or
 * Serializable, depending on which interface the model class implements. fromBundle reverses this
 * with the same key, which must match the key the list screen's navigation action writes.
 */
package com.briririo.smarthome.compkeypad.pwdmanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import java.io.Serializable

data class PwdManagementDetailsFragmentArgs(
    val mPwdManageToDetails: KeypadQueryPasswordListModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model implementing both interfaces is stored as
        // Parcelable; if it implements neither, an empty bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
            result.putParcelable("mPwdManageToDetails", this.mPwdManageToDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
            result.putSerializable("mPwdManageToDetails", this.mPwdManageToDetails as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PwdManagementDetailsFragmentArgs {
            // Lets the bundle load the app's own model class when it unpacks the entry.
            bundle.classLoader = PwdManagementDetailsFragmentArgs::class.java.classLoader
            val __mPwdManageToDetails : KeypadQueryPasswordListModel?
            if (bundle.containsKey("mPwdManageToDetails")) {
                if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
                    __mPwdManageToDetails = bundle.get("mPwdManageToDetails") as KeypadQueryPasswordListModel?
                } else {
                    // Reached only when the key is present but the model implements neither
                    // interface.
                    throw UnsupportedOperationException(KeypadQueryPasswordListModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __mPwdManageToDetails = null
            }
            return PwdManagementDetailsFragmentArgs(__mPwdManageToDetails)
        }
    }
}
