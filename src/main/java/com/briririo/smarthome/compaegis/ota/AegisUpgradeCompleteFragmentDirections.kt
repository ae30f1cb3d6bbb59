/*
 * Builds the navigation action that goes from the upgrade-complete screen to the OTA update
 * screen, carrying an optional firmware response as the only bundle argument, under the key
 * mFromAegisSetting. Callers use the companion factory, which hands back the private action class
 * typed as NavDirections.
 */
package com.briririo.smarthome.compaegis.ota

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.FirmwareUpdateResp
import java.io.Serializable

class AegisUpgradeCompleteFragmentDirections private constructor() {
  private data class ActionAegisUpgradeCompleteFragmentToAegisOtaUpdateFragment(
    val mFromAegisSetting: FirmwareUpdateResp? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_aegisUpgradeCompleteFragment_to_aegisOtaUpdateFragment

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The type is checked at run time, and Parcelable is tried first. A type that implements
      // both interfaces is stored as a Parcelable, and one that implements neither leaves the
      // bundle empty.
      if (Parcelable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java)) {
        result.putParcelable("mFromAegisSetting", this.mFromAegisSetting as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FirmwareUpdateResp::class.java)) {
        result.putSerializable("mFromAegisSetting", this.mFromAegisSetting as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionAegisUpgradeCompleteFragmentToAegisOtaUpdateFragment(
      mFromAegisSetting: FirmwareUpdateResp? = null
    ): NavDirections = ActionAegisUpgradeCompleteFragmentToAegisOtaUpdateFragment(mFromAegisSetting)
  }
}
