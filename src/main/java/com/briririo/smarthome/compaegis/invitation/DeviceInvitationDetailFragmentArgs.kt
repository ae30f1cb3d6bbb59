/*
 * Carries the optional invitation handed to the invitation detail screen and converts it to and
 * from a Bundle under the "invitationInfo" key. toBundle chooses Parcelable or Serializable
 * storage by checking InvitationResult's type at runtime, and fromBundle reads the same key back.
 */
package com.briririo.smarthome.compaegis.invitation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briririo.smarthome.data.InvitationResult
import java.io.Serializable

data class DeviceInvitationDetailFragmentArgs(
  val invitationInfo: InvitationResult? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; if it
    // implements neither, the bundle comes back without the key.
    if (Parcelable::class.java.isAssignableFrom(InvitationResult::class.java)) {
      result.putParcelable("invitationInfo", this.invitationInfo as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(InvitationResult::class.java)) {
      result.putSerializable("invitationInfo", this.invitationInfo as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeviceInvitationDetailFragmentArgs {
      // Lets the bundle find this app's classes when it unparcels the stored InvitationResult.
      bundle.setClassLoader(DeviceInvitationDetailFragmentArgs::class.java.classLoader)
      val __invitationInfo : InvitationResult?
      if (bundle.containsKey("invitationInfo")) {
        if (Parcelable::class.java.isAssignableFrom(InvitationResult::class.java) ||
            Serializable::class.java.isAssignableFrom(InvitationResult::class.java)) {
          __invitationInfo = bundle.get("invitationInfo") as InvitationResult?
        } else {
          // Reached only when the key is present but InvitationResult implements neither
          // interface.
          throw UnsupportedOperationException(InvitationResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key gives null, the same as the constructor default.
        __invitationInfo = null
      }
      return DeviceInvitationDetailFragmentArgs(__invitationInfo)
    }
  }
}
