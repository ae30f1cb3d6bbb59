/*
 * Builds the navigation actions that leave the invitation list: one to the add screen with no
 * arguments, and one to the detail screen carrying an optional InvitationResult. The detail action
 * stores its value under "invitationInfo" with the same Parcelable-then-Serializable choice as
 * DeviceInvitationDetailFragmentArgs.toBundle, so fromBundle can parse its bundle.
 */
package com.briririo.smarthome.compaegis.invitation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.data.InvitationResult
import java.io.Serializable

class DeviceInvitationListFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections; as a data class, two actions holding equal
   * invitations compare equal.
   */
  private data class ActionDeviceInvitationListFragmentToDeviceInvitationDetailFragment(
    val invitationInfo: InvitationResult? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_deviceInvitationListFragment_to_deviceInvitationDetailFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins when both checks pass; with neither, the key is left out and the
        // receiver reads null.
        if (Parcelable::class.java.isAssignableFrom(InvitationResult::class.java)) {
          result.putParcelable("invitationInfo", this.invitationInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(InvitationResult::class.java)) {
          result.putSerializable("invitationInfo", this.invitationInfo as Serializable?)
        }
        return result
    }
  }

  companion object {
    /**
     * Carries no arguments, so the add screen receives an empty bundle.
     */
    fun actionDeviceInvitationListFragmentToDeviceInvitationAddFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceInvitationListFragment_to_deviceInvitationAddFragment)

    /**
     * The null default lets the detail screen open with no invitation.
     */
    fun actionDeviceInvitationListFragmentToDeviceInvitationDetailFragment(
      invitationInfo: InvitationResult? = null
    ): NavDirections = ActionDeviceInvitationListFragmentToDeviceInvitationDetailFragment(invitationInfo)
  }
}
