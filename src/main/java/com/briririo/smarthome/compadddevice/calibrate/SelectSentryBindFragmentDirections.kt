/*
 * Builds the NavDirections for the navigation action from the sentry selection screen to the bind
 * screen. The companion factory wraps the two optional strings in a private data class, which
 * reports the action id and packs the strings into a Bundle.
 */
package com.briririo.smarthome.compadddevice.calibrate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briririo.smarthome.compadddevice.R

class SelectSentryBindFragmentDirections private constructor() {
  private data class ActionSelectSentryBindFragmentToAegisBindSentryFragment(
    val mToBindAegisPid: String? = null,
    val mToBindSentryPid: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectSentryBindFragment_to_aegisBindSentryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Keys match the property names, and null values are stored too, so both keys are always
        // present in the returned Bundle.
        result.putString("mToBindAegisPid", this.mToBindAegisPid)
        result.putString("mToBindSentryPid", this.mToBindSentryPid)
        return result
      }
  }

  companion object {
    fun actionSelectSentryBindFragmentToAegisBindSentryFragment(mToBindAegisPid: String? = null,
        mToBindSentryPid: String? = null): NavDirections =
        ActionSelectSentryBindFragmentToAegisBindSentryFragment(mToBindAegisPid, mToBindSentryPid)
  }
}
