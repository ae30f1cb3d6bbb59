/*
 * Shows one invitation's account and status and lets the user delete it after a confirmation
 * dialog. initData reads the invitation from the fragment arguments, fills the views, starts
 * observing the view model's delete result and wires the delete button. Confirming sends the
 * delete request, and an empty delete result pops this screen off the navigation stack. Non-empty
 * results are ignored here.
 */
package com.briririo.smarthome.devicesetting.invitation

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.bapplication.databinding.LayoutCommonToolbarBinding
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils

import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationDetailFragment : BaseFragment() {

    /**
     * The invitation shown, given as the "invitationInfo" argument (as the invitation list's detail
     * action passes it); while null the fields stay blank and delete does nothing.
     */
    private var mInvitationResult: InvitationResult? = null

    private var mTitleBinding: LayoutCommonToolbarBinding? = null

    /**
     * Created lazily on first access from the device settings repository and scoped to this
     * fragment. It is internal rather than private.
     */
    internal val mViewModel: DeviceInvitationViewModel by lazy {
        val factory = InjectorUtil.getDeviceSettingRepository().let { DeviceInvitationFactory(it) }
        ViewModelProvider(this, factory).get(DeviceInvitationViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_detail
    }

    override fun initData() {
        // The safe cast leaves the field null when the argument is missing or holds another type.
        mInvitationResult = arguments?.getSerializable("invitationInfo") as? InvitationResult
        view!!.findViewById<TextView>(R.id.tvInvitationUserAccount).text =
            mInvitationResult?.inviteeEmail
        // Uses the same mapping as the list rows. For any other state, or a null invitation, the
        // status text keeps whatever the layout set.
        when (mInvitationResult?.state) {
            //未接受
            0 -> view!!.findViewById<TextView>(R.id.tvInvitationUserStatus).text =
                (getString(R.string.key_aegisSetting_guest_status_invited))
            //已接受
            1 -> view!!.findViewById<TextView>(R.id.tvInvitationUserStatus).text =
                (getString(R.string.key_aegisSetting_guest_status_accepted))
            //默认什么也不显示
            -1 -> view!!.findViewById<TextView>(R.id.tvInvitationUserStatus).text =
                ("")
        }
        // Only an empty delete result closes the screen. The observer is tied to the fragment's
        // lifecycle.
        mViewModel.invitationDeleteMD.observe(this, Observer {
            if (TextUtils.isEmpty(it)) {
                findNavController().popBackStack()
            }
        })
        view!!.findViewById<View>(R.id.btInvitationDelete).onClick {
            // The confirmation dialog opens only when an invitation was loaded from the arguments.
            mInvitationResult?.let { invi ->
                DialogUtils.showOkCancelDialog(
                    requireContext(),
                    getString(R.string.key_aegisSetting_guest_detail_remove_confirmation),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // The left button (cancel) only dismisses the dialog.
                        override fun leftButton() {}
                        // The right button carries the OK action, matching the order of the last
                        // two strings passed above.
                        override fun rightButton() {
                            // The delete request is keyed by the invitation's inviterId, not by
                            // the invitee email shown on this screen.
                            val inviterId = invi.inviterId
                            mViewModel.doRequestInvitationDelete(inviterId)
                        }
                    })
            }
        }
    }
}
