/*
 * Builds NavDirections for the actions that leave the fingerprint settings main screen. Callers
 * must use the companion factories, because the outer constructor and the nested data classes are
 * private. Each factory wraps its arguments in an object whose action id picks the graph action
 * and whose getArguments packs the values into a Bundle under keys equal to the parameter names.
 * Passing the result to NavController.navigate hands that Bundle to the target screen.
 */
package com.briririo.smarthome.compsentry.fingerprint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.data.DoorbellBindStatusModel
import java.io.Serializable

class FingerPrintSettingMainFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal model and flag compare equal.
   */
  private data class ActionFingerPrintSettingMainFragmentToFingerPrintOpenOrCloseAegisFragment(
    val mFromSettingToOpenOrCloseModel: DoorbellBindStatusModel? = null,
    val mFromSettingToOpenOrClose: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fingerPrintSettingMainFragment_to_fingerPrintOpenOrCloseAegisFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The runtime check picks the Bundle method that matches what DoorbellBindStatusModel
        // implements, and a null model is stored as null. If the type is neither Parcelable nor
        // Serializable, the model key is left out while the flag still goes in.
        if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          result.putParcelable("mFromSettingToOpenOrCloseModel", this.mFromSettingToOpenOrCloseModel as
              Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          result.putSerializable("mFromSettingToOpenOrCloseModel", this.mFromSettingToOpenOrCloseModel as
              Serializable?)
        }
        // The flag is written every time, false unless the caller set it.
        result.putBoolean("mFromSettingToOpenOrClose", this.mFromSettingToOpenOrClose)
        return result
    }
  }

  private data class ActionFingerPrintSettingMainFragmentToFingerPrintBindFragment(
    val mFromFingerPrintSetting: DoorbellBindStatusModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fingerPrintSettingMainFragment_to_fingerPrintBindFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same choice as above; with neither interface the Bundle comes back empty.
        if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          result.putParcelable("mFromFingerPrintSetting", this.mFromFingerPrintSetting as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
          result.putSerializable("mFromFingerPrintSetting", this.mFromFingerPrintSetting as Serializable?)
        }
        return result
    }
  }

  private data class ActionFingerPrintSettingMainFragmentToFingerPrintOperateFragment(
    val mFromFPModifyNameFPName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_fingerPrintSettingMainFragment_to_fingerPrintOperateFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null name is stored as a null value under the key, not omitted.
        result.putString("mFromFPModifyNameFPName", this.mFromFPModifyNameFPName)
        return result
    }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, so the security screen gets an empty
     * Bundle.
     */
    fun actionFingerPrintSettingMainFragmentToFingerPrintSecurityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fingerPrintSettingMainFragment_to_fingerPrintSecurityFragment)

    /**
     * With both defaults, for example a call with no arguments, the target receives a null model
     * and false.
     */
    fun actionFingerPrintSettingMainFragmentToFingerPrintOpenOrCloseAegisFragment(
      mFromSettingToOpenOrCloseModel: DoorbellBindStatusModel? = null,
      mFromSettingToOpenOrClose: Boolean = false
    ): NavDirections =
        ActionFingerPrintSettingMainFragmentToFingerPrintOpenOrCloseAegisFragment(mFromSettingToOpenOrCloseModel,
        mFromSettingToOpenOrClose)

    fun actionFingerPrintSettingMainFragmentToFingerPrintBindFragment(mFromFingerPrintSetting:
        DoorbellBindStatusModel? = null): NavDirections =
        ActionFingerPrintSettingMainFragmentToFingerPrintBindFragment(mFromFingerPrintSetting)

    fun actionFingerPrintSettingMainFragmentToFingerPrintOperateFragment(mFromFPModifyNameFPName: String? =
        null): NavDirections = ActionFingerPrintSettingMainFragmentToFingerPrintOperateFragment(mFromFPModifyNameFPName)
  }
}
