/*
 * Holds the only argument of the upgrade-complete screen and converts it to and from a Bundle
 * under the key mToUpgradeComplete.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import androidx.navigation.NavArgs

data class AegisUpgradeCompleteFragmentArgs(
  val mToUpgradeComplete: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("mToUpgradeComplete", this.mToUpgradeComplete)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AegisUpgradeCompleteFragmentArgs {
      bundle.setClassLoader(AegisUpgradeCompleteFragmentArgs::class.java.classLoader)
      val __mToUpgradeComplete : Boolean
      // A missing key gives false, the same as the constructor default, so the screen then shows
      // the failure state.
      if (bundle.containsKey("mToUpgradeComplete")) {
        __mToUpgradeComplete = bundle.getBoolean("mToUpgradeComplete")
      } else {
        __mToUpgradeComplete = false
      }
      return AegisUpgradeCompleteFragmentArgs(__mToUpgradeComplete)
    }
  }
}
