/*
 * Builds the direction from the download screen to the completion screen, carrying one boolean
 * argument. The companion function wraps the flag in a private data class whose getArguments packs
 * it into a new Bundle on each call.
 */
package com.briririo.smarthome.devicesetting.ota

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.devicesetting.R

class UpdateDownloadFragmentDirections private constructor() {
  private data class ActionUpdateDownloadFragmentToUpgradeCompleteFragment(
    val mToUpgradeComplete: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_updateDownloadFragment_to_upgradeCompleteFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads.
        result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
        return result
      }
  }

  companion object {
    public
        fun
        actionUpdateDownloadFragmentToUpgradeCompleteFragment(mToUpgradeComplete:
        Boolean = false): NavDirections = ActionUpdateDownloadFragmentToUpgradeCompleteFragment(mToUpgradeComplete)
  }
}
