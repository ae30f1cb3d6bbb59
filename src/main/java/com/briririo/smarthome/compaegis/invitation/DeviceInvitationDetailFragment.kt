/*
 * Shows one invitation passed in as a navigation argument, with the invitee's account, status and
 * avatar, and lets the user revoke it. Revoking asks for confirmation, then calls the
 * activity-scoped shared ViewModel. Its invitationDeleteMD reports back: an empty message means
 * success and returns to the previous screen, while any other text is shown as an error.
 */
package com.briririo.smarthome.compaegis.invitation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.InvitationResult
import com.briririo.smarthome.utils.DialogUtils
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationDetailFragment : BaseFragment() {
    private val args: DeviceInvitationDetailFragmentArgs by navArgs()

    private var mInvitationResult: InvitationResult? = null

    val mViewModel: DeviceInvitationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            DeviceInvitationFactory(InjectorUtil.deviceSettingRepository)
        ).get(DeviceInvitationViewModel::class.java)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_detail
    }

    override fun initData() {
        mInvitationResult = args.invitationInfo
        // Shows the email when present, otherwise the mobile number.
        if (TextUtils.isEmpty(mInvitationResult?.inviteeEmail)) {
            view!!.findViewById<TextView>(R.id.tvInvitationUserAccount)
                .setText(mInvitationResult?.inviteeMobile)
        } else {
            view!!.findViewById<TextView>(R.id.tvInvitationUserAccount)
                .setText(mInvitationResult?.inviteeEmail)
        }
        // State 0 shows invited, 1 accepted and -1 a blank; any other value, or a null result,
        // leaves the text from the layout unchanged.
        when (mInvitationResult?.state) {
            0 -> {
                view!!.findViewById<TextView>(R.id.tvInvitationUserStatus)
                    .setText(getString(R.string.key_aegisSetting_guest_status_invited))
            }
            1 -> {
                view!!.findViewById<TextView>(R.id.tvInvitationUserStatus)
                    .setText(getString(R.string.key_aegisSetting_guest_status_accepted))
            }
            -1 -> {
                view!!.findViewById<TextView>(R.id.tvInvitationUserStatus)
                    .setText("")
            }
        }
        Session.getUserInfo().let {
            // The URL is the user's server address, then the download path, with the avatar passed
            // as filePath.
            var url =
                "${it?.svr}api/file/download?filePath=${mInvitationResult?.avatar}"
            view!!.findViewById<SimpleDraweeView>(R.id.ivInvitationDetailUserIcon)   //网络图片显示
                .setImageURI(url)
        }

        mViewModel.invitationDeleteMD.observe(viewLifecycleOwner, Observer { msg ->
            msg?.let {
                // Resetting to null consumes the result, so the shared ViewModel does not replay
                // it when this screen is observed again.
                mViewModel.invitationDeleteMD.postValue(null)
                closeProgressLoading()
                if (TextUtils.isEmpty(msg)) {
                    findNavController().navigateUp()
                } else {
                    showTopToastError(msg)
                }
            }
        })

        view!!.findViewById<View>(R.id.btInvitationDelete).onClick {
            // Nothing happens when no invitation was passed in.
            mInvitationResult?.let { result ->
                DialogUtils.showOkCancelDialog(requireContext(),
                    getString(R.string.key_aegisSetting_guest_detail_remove_confirmation),
                    getString(R.string.key_common_cancel),
                    getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        // Cancel only closes the dialog and sends no request.
                        override fun leftButton() {
                        }

                        override fun rightButton() {
                            showProgressLoading()
                            // The loading indicator stays until the observer receives the delete
                            // result.
                            mViewModel.doRequestInvitationDelete(result.pid)
                        }
                    })
            }
        }
    }

}
