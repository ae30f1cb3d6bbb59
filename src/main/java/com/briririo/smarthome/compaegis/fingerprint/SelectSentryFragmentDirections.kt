/*
 * Builds the navigation action from the sentry selection screen to the bind-or-unbind screen,
 * carrying two optional AegisBindStatusModel arguments. The companion factory wraps both values in
 * a private data class that implements NavDirections. When navigation runs, it reads the action id
 * and calls getArguments, which puts each model into a Bundle under its own key.
 */
package com.briririo.smarthome.compaegis.fingerprint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.AegisBindStatusModel
import java.io.Serializable

class SelectSentryFragmentDirections private constructor() {
  private data class ActionSelectSentryFragmentToBindOrUnbindSentryFragment(
    val mFromSelectSentry: AegisBindStatusModel? = null,
    val mFromAegisSettingToBind: AegisBindStatusModel? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_selectSentryFragment_to_bindOrUnbindSentryFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is made on the AegisBindStatusModel class, not on the value, so a null argument
      // is still stored under its key. If the class is neither Parcelable nor Serializable, the
      // key is left out of the Bundle.
      if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
        result.putParcelable("mFromSelectSentry", this.mFromSelectSentry as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
        result.putSerializable("mFromSelectSentry", this.mFromSelectSentry as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
        result.putParcelable("mFromAegisSettingToBind", this.mFromAegisSettingToBind as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AegisBindStatusModel::class.java)) {
        result.putSerializable("mFromAegisSettingToBind", this.mFromAegisSettingToBind as Serializable?)
      }
      return result
    }
  }

  public companion object {
    public fun actionSelectSentryFragmentToBindOrUnbindSentryFragment(
      mFromSelectSentry: AegisBindStatusModel? = null,
      mFromAegisSettingToBind: AegisBindStatusModel? = null
    ): NavDirections =
        ActionSelectSentryFragmentToBindOrUnbindSentryFragment(mFromSelectSentry, mFromAegisSettingToBind)
  }
}
