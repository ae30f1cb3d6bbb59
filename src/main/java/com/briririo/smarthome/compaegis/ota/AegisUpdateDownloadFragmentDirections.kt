/*
 * Creates navigation directions for leaving the update-download screen toward either the
 * upgrade-complete screen or the update-firmware screen. Both actions put one boolean into their
 * argument bundle under the same key, "mToUpgradeComplete", which defaults to false.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

/**
 * The private constructor means callers get directions only through the companion factories.
 */
class AegisUpdateDownloadFragmentDirections private constructor() {
  private data class ActionUpdateDownloadFragmentToAegisUpgradeCompleteFragment(
    val mToUpgradeComplete: Boolean = false
  ) : NavDirections {
    /**
     * The action id tells the navigation graph which destination to open.
     */
    override fun getActionId(): Int = R.id.action_updateDownloadFragment_to_aegisUpgradeCompleteFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The receiving fragment must read the argument under this exact key.
      result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
      return result
    }
  }

  private data class ActionAegisUpdateDownloadFragmentToAegisUpdateFirmwareFragment(
    val mToUpgradeComplete: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_aegisUpdateDownloadFragment_to_aegisUpdateFirmwareFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
      return result
    }
  }

  companion object {
    /**
     * The return type is NavDirections, so callers never see the private data classes.
     */
    fun actionUpdateDownloadFragmentToAegisUpgradeCompleteFragment(mToUpgradeComplete: Boolean =
        false): NavDirections = ActionUpdateDownloadFragmentToAegisUpgradeCompleteFragment(mToUpgradeComplete)

    fun actionAegisUpdateDownloadFragmentToAegisUpdateFirmwareFragment(mToUpgradeComplete: Boolean
        = false): NavDirections = ActionAegisUpdateDownloadFragmentToAegisUpdateFirmwareFragment(mToUpgradeComplete)
  }
}
