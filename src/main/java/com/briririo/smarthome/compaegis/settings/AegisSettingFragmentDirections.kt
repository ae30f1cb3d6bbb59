/*
 * Builds the navigation actions that leave the Aegis settings screen, one factory per destination.
 * Each factory returns a NavDirections whose action id is looked up in the navigation graph when a
 * NavController navigates with it. All but one factory carry no arguments and return
 * ActionOnlyNavDirections. The bind-or-unbind sentry action instead returns a private data class
 * that packs two optional AegisBindStatusModel values into a Bundle when getArguments is called,
 * and the destination reads them back by the keys written there.
 */
package com.briririo.smarthome.compaegis.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.AegisBindStatusModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; no instance of
 * this class is ever needed.
 */
class AegisSettingFragmentDirections private constructor() {
  companion object {
    fun actionAegisSettingFragmentToAegisUnlockLogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_aegisUnlockLogFragment)

    fun actionAegisSettingFragmentToAegisRemoveInputPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_aegisRemoveInputPasswordFragment)

    fun actionAegisSettingFragmentToSelectSentryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_selectSentryFragment)

    /**
     * Both arguments default to null, so callers may pass either, both or neither; a null value is
     * still written to the bundle under its key.
     */
    fun actionAegisSettingFragmentToBindOrUnbindSentryFragment(
      mFromAegisSettingToBind: AegisBindStatusModel? = null,
      mFromSelectSentry: AegisBindStatusModel? = null
    ): NavDirections = ActionAegisSettingFragmentToBindOrUnbindSentryFragment(mFromAegisSettingToBind,
        mFromSelectSentry)

    fun actionAegisSettingFragmentToButtonEventSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_buttonEventSettingFragment)

    fun actionAegisSettingFragmentToDeviceNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_deviceNameFragment)

    fun actionAegisSettingFragmentToDeviceInvitationListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_deviceInvitationListFragment)

    fun actionAegisSettingFragmentToAutoLockSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_autoLockSettingFragment)

    fun actionAegisSettingFragmentToBreakSensorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_breakSensorFragment)

    fun actionAegisSettingFragmentToAegisSoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_aegisSoundFragment)

    fun actionAegisSettingFragmentToAegisSecuritySettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_aegisSecuritySettingFragment)

    fun actionAegisSettingFragmentToButtonEventSettingFragmentNew(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aegisSettingFragment_to_buttonEventSettingFragmentNew)
  }

  /**
   * As a data class it gets equals and hashCode from both models, so two actions built with equal
   * models compare equal.
   */
  private data class ActionAegisSettingFragmentToBindOrUnbindSentryFragment(
    val mFromAegisSettingToBind: AegisBindStatusModel? = null,
    val mFromSelectSentry: AegisBindStatusModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_aegisSettingFragment_to_bindOrUnbindSentryFragment

    /**
     * Each cast below is reached only in the branch for the interface AegisBindStatusModel
     * implements; if it implements neither, both keys are left out of the bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          result.putParcelable("mFromAegisSettingToBind",
              this.mFromAegisSettingToBind as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          result.putSerializable("mFromAegisSettingToBind",
              this.mFromAegisSettingToBind as Serializable?)
        }
        // The second argument repeats the same type test under its own key, "mFromSelectSentry",
        // so the two values are stored separately and the receiver reads each one by its key.
        if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          result.putParcelable("mFromSelectSentry", this.mFromSelectSentry as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
          result.putSerializable("mFromSelectSentry", this.mFromSelectSentry as Serializable?)
        }
        return result
    }
  }
}
