/*
 * Builds the navigation action from the password list to the details screen, carrying an optional
 * password-list entry. The companion factory is the only way to create it. The private action
 * class supplies the action ID and writes the entry under "mPwdManageToDetails", the key that
 * PwdManagementDetailsFragmentArgs.fromBundle reads.
 */
package com.briririo.smarthome.compkeypad.pwdmanagement

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class PwdManagementListFragmentDirections private constructor() {
    private data class ActionPwdManagementListFragmentToPwdManagementDetailsFragment(
        val mPwdManageToDetails: KeypadQueryPasswordListModel? = null
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_pwdManagementListFragment_to_pwdManagementDetailsFragment


        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Uses the same Parcelable-first order as the args class, so both sides agree on how
            // the entry is stored; a null entry is written as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
                result.putParcelable("mPwdManageToDetails", this.mPwdManageToDetails as
                        Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
                result.putSerializable("mPwdManageToDetails", this.mPwdManageToDetails as
                        Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionPwdManagementListFragmentToPwdManagementDetailsFragment(mPwdManageToDetails:
                                                                          KeypadQueryPasswordListModel? = null): NavDirections =
                ActionPwdManagementListFragmentToPwdManagementDetailsFragment(mPwdManageToDetails)
    }
}
