/*
 * Builds NavDirections for the two actions leaving the list screen. The details action wraps the
 * chosen password model in a private data class. Its getArguments stores the model under
 * "mTemporaryPwdToDetails" using putParcelable or putSerializable, depending on which interface
 * the model class implements. The expired-screen action carries no arguments.
 */
package com.briririo.smarthome.compkeypad.temporarypwd

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compkeypad.R
import com.briririo.smarthome.data.KeypadQueryPasswordListModel
import java.io.Serializable

/**
 * Private constructor: callers only use the companion factories.
 */
class TemporaryPwdListFragmentDirections private constructor() {
  private data class ActionTemporaryPwdListFragmentToTemporaryPwdDetailsFragment(
    val mTemporaryPwdToDetails: KeypadQueryPasswordListModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_temporaryPwdListFragment_to_temporaryPwdDetailsFragment

    @Suppress("UNCHECKED_CAST")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Checks the class, not the instance, so a null argument is still stored as a null value;
        // if the class implements neither interface, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
          result.putParcelable("mTemporaryPwdToDetails", this.mTemporaryPwdToDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(KeypadQueryPasswordListModel::class.java)) {
          result.putSerializable("mTemporaryPwdToDetails", this.mTemporaryPwdToDetails as
              Serializable?)
        }
        return result
    }
  }

  companion object {
    fun actionTemporaryPwdListFragmentToTemporaryPwdDetailsFragment(
      mTemporaryPwdToDetails: KeypadQueryPasswordListModel? = null
    ): NavDirections =
        ActionTemporaryPwdListFragmentToTemporaryPwdDetailsFragment(mTemporaryPwdToDetails)

    fun actionTemporaryPwdListFragmentToTemporaryPwdExpiredFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_temporaryPwdListFragment_to_temporaryPwdExpiredFragment)
  }
}
