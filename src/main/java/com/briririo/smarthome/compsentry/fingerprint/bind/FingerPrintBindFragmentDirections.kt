/*
 * Builds the navigation action from the fingerprint bind screen to the sentry bind aegis screen,
 * with an optional model under the key "ToBindModel". The private constructor stops instances from
 * being made, so callers use the companion factory, which returns the private action class as
 * NavDirections. That class supplies the action id and packs the argument into a Bundle when
 * navigation asks for it.
 */
package com.briririo.smarthome.compsentry.fingerprint.bind

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.data.DoorbellBindStatusModel
import java.io.Serializable

class FingerPrintBindFragmentDirections private constructor() {
  private data class ActionFingerPrintBindFragmentToSentryBindAegisFragment(
    val ToBindModel: DoorbellBindStatusModel? = null
  ) : NavDirections {
    /**
     * This id must exist as an action in the navigation graph, or navigating with these directions
     * fails.
     */
    override fun getActionId(): Int = R.id.action_fingerPrintBindFragment_to_sentryBindAegisFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      // As in the fragment args, the interface test is on the class, so a null model is still
      // written under "ToBindModel".
      if (Parcelable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
        result.putParcelable("ToBindModel", this.ToBindModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DoorbellBindStatusModel::class.java)) {
        result.putSerializable("ToBindModel", this.ToBindModel as Serializable?)
      }
      return result
    }
  }

  companion object {
    fun actionFingerPrintBindFragmentToSentryBindAegisFragment(ToBindModel:
        DoorbellBindStatusModel? = null): NavDirections =
        ActionFingerPrintBindFragmentToSentryBindAegisFragment(ToBindModel)
  }
}
