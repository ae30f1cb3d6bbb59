/*
 * Shows one invitation's account and invite time and lets the user delete it after a confirmation
 * dialog. The DeviceModel is taken from the activity-scoped DeviceInvitationViewModel when it
 * holds one, otherwise from the fragment arguments. Deletion shows a progress indicator, asks the
 * view model to delete the invitation and then waits for invitationDeleteMD: an empty string means
 * success and any other text is shown as an error toast. On success, whether the view model held a
 * model decides between closing the whole activity and popping back in the navigation graph.
 */
package com.briririo.smarthome.compaegis.invitation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class AegisInvitationDetailFragment : BaseFragment() {

    /**
     * Pattern gives English month abbreviations and a 12-hour clock with an AM/PM marker.
     */
    private val mdyhms = SimpleDateFormat("MMM d, yyyy hh:mm:ss aa", Locale.ENGLISH)
    private var mDeviceModel: DeviceModel? = null
    /**
     * Scoped to the activity, so fragments in the same activity share this instance and its
     * mDeviceModel.
     */
    private val mViewModel: DeviceInvitationViewModel by lazy {
        ViewModelProvider(requireActivity(), DeviceInvitationFactory(InjectorUtil.deviceSettingRepository)).get(
            DeviceInvitationViewModel::class.java
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_invitation_detail
    }

    override fun initData() {
        // A null mDeviceModel in the view model means this screen was opened directly with
        // arguments, and the same check later picks how to leave after a delete.
        mDeviceModel = if (mViewModel.mDeviceModel == null) {
            arguments?.getParcelable("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")
        } else {
            mViewModel.mDeviceModel
        }
        mDeviceModel?.let {
            var account = it.email
            // A null or empty email falls back to the mobile number.
            if (account == null || "" == account) {
                account = it.mobile
            }
            requireView().findViewById<TextView>(R.id.tvAegisInvitationUserAccount).text = account
            requireView().findViewById<TextView>(R.id.tvAegisInvitationUserStatus).text =
                getDate(mDeviceModel?.inviteDate ?: "")
        }
        // Null marks "no pending result"; the observer posts null back after handling so a
        // consumed result is not acted on again.
        mViewModel.invitationDeleteMD.observe(viewLifecycleOwner, {
            if (it != null) {
                closeProgressLoading()
                mViewModel.invitationDeleteMD.postValue(null)
                // An empty message means the delete succeeded.
                if (TextUtils.isEmpty(it)) {
                    // Opened directly: the device is dropped from Session, status 1 is broadcast
                    // with the model, and the activity closes.
                    if (mViewModel.mDeviceModel == null) {
                        Session.removeDeviceByPid(mDeviceModel?.pid)
                        EventBus.getDefault().post(EvDeviceStatus().apply {
                            status = 1
                            deviceModel = mDeviceModel
                        })
                        activity?.finish()
                    } else {
                        findNavController().popBackStack()
                    }
                } else {
                    showTopToastError(it)
                }
            }
        })
        requireView().findViewById<View>(R.id.btAegisInvitationDelete).onClick {
            DialogUtils.showOkCancelDialog(
                requireContext(),
                getString(R.string.key_aegisSetting_guest_detail_remove_confirmation),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_ok),
                object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()
                        // A missing invitationId is sent as an empty string.
                        mViewModel.doRequestInvitationDelete(mDeviceModel?.invitationId ?: "")
                    }

                    // Cancel leaves the invitation untouched.
                    override fun leftButton() {
                    }
                })
        }
    }

    /**
     * Treats time as epoch milliseconds in the device time zone; empty input returns "" and a
     * non-numeric value is logged and also yields "".
     */
    private fun getDate(time: String): String {
        var dateStr = ""
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        try {
            dateStr = mdyhms.format(Date(time.toLong()))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return dateStr
    }
}
