/*
 * Supplies the NavDirections for the three actions that leave the face-ID list screen. Only the
 * details action carries an argument, a possibly null FaceDataBean; the others wrap just an action
 * id.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.devicesetting.R
import java.io.Serializable

class FaceIDListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances are equal when they carry equal beans.
   */
  private data class ActionFaceIDListFragmentToFaceIDDetailsFragment(
    public val mToFaceIDDetails: FaceDataBean? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_faceIDListFragment_to_faceIDDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Picks the bundle method by checking FaceDataBean's type at run time. If it is neither
        // Parcelable nor Serializable, the bundle carries no argument. A null bean is stored as
        // null under the key.
        if (Parcelable::class.java.isAssignableFrom(FaceDataBean::class.java)) {
          result.putParcelable("mToFaceIDDetails", this.mToFaceIDDetails as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FaceDataBean::class.java)) {
          result.putSerializable("mToFaceIDDetails", this.mToFaceIDDetails as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionFaceIDListFragmentToFaceIDDetailsFragment(mToFaceIDDetails: FaceDataBean? =
        null): NavDirections =
        ActionFaceIDListFragmentToFaceIDDetailsFragment(mToFaceIDDetails)

    public fun actionFaceIDListFragmentToFaceIDCollectGuideFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceIDListFragment_to_faceIDCollectGuideFragment)

    public fun actionFaceIDListFragmentToFaceIDImportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_faceIDListFragment_to_faceIDImportFragment)
  }
}
