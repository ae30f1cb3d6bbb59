/*
 * Builds the navigation action from the firmware-update screen to the upgrade-complete screen, and
 * packs a single boolean argument that the receiving screen reads back through
 * AegisUpgradeCompleteFragmentArgs.fromBundle.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R

class AegisUpdateFirmwareFragmentDirections private constructor() {
  private data class ActionAegisUpdateFirmwareFragmentToAegisUpgradeCompleteFragment(
    val mToUpgradeComplete: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_aegisUpdateFirmwareFragment_to_aegisUpgradeCompleteFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key must match the key that fromBundle looks up, because an unmatched key reads as
      // false there.
      result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
      return result
    }
  }

  companion object {
    fun actionAegisUpdateFirmwareFragmentToAegisUpgradeCompleteFragment(mToUpgradeComplete:
        Boolean = false): NavDirections =
        ActionAegisUpdateFirmwareFragmentToAegisUpgradeCompleteFragment(mToUpgradeComplete)
  }
}
