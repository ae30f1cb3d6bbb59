/*
 * Builds the navigation directions that lead away from the finger-use screen. One action carries
 * an optional DoorbellBindStatusModel and a Boolean flag, packed into a Bundle. The other action
 * carries no arguments. The private constructor leaves only the companion factories usable, and a
 * NavController reads each result's action id and arguments.
 */
package com.briririo.smarthome.compsentry.fingerprint.add

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.data.DoorbellBindStatusModel
import java.io.Serializable

class FingerSetFingerUseFragmentDirections private constructor() {
  private data class ActionFingerSetFingerUseFragmentToFingerPrintOpenOrCloseAegisFragment(
    val mFromSettingToOpenOrCloseModel: DoorbellBindStatusModel? = null,
    val mFromSettingToOpenOrClose: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_fingerSetFingerUseFragment_to_fingerPrintOpenOrCloseAegisFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The model's class decides how it is stored under its key: as a Parcelable if the class
      // implements that interface, otherwise as a Serializable. If it implements neither, no model
      // entry is written at all. A null model is still stored under the key when a branch matches.
      if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
        result.putParcelable("mFromSettingToOpenOrCloseModel",
            this.mFromSettingToOpenOrCloseModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
        result.putSerializable("mFromSettingToOpenOrCloseModel",
            this.mFromSettingToOpenOrCloseModel as Serializable?)
      }
      // The flag is written in every case, so a false value is present in the Bundle rather than
      // missing.
      result.putBoolean("mFromSettingToOpenOrClose", this.mFromSettingToOpenOrClose)
      return result
    }
  }

  companion object {
    /**
     * Both parameters have defaults, so calling this with no arguments sends a null model and
     * false.
     */
    fun actionFingerSetFingerUseFragmentToFingerPrintOpenOrCloseAegisFragment(
      mFromSettingToOpenOrCloseModel: DoorbellBindStatusModel? = null,
      mFromSettingToOpenOrClose: Boolean = false
    ): NavDirections = ActionFingerSetFingerUseFragmentToFingerPrintOpenOrCloseAegisFragment(
      mFromSettingToOpenOrCloseModel,
      mFromSettingToOpenOrClose
    )

    fun actionFingerSetFingerUseFragmentToFingerPrintSecurityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerSetFingerUseFragment_to_fingerPrintSecurityFragment)
  }
}
