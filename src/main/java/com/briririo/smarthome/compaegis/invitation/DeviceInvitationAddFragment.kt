/*
 * Lets the user invite another account to a device by phone number or email. It reads the current
 * device from a ViewModel scoped to the host activity, checks the typed account when send is
 * tapped, and asks the ViewModel to send the invitation. The result comes back through
 * invitationSendMD, where an empty message means success and any other text is an error. initData
 * needs the view to exist, since it wires the observer and click handler onto views.
 */
package com.briririo.smarthome.compaegis.invitation

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.api.lab.storage.MKDataUtil
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.common.AppUtil
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.GlobalInfo
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.smarthome.utils.PhoneCodeUtil
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

class DeviceInvitationAddFragment : BaseFragment() {
    private var mDeviceModel: DeviceModel? = null

    private lateinit var mDefaultId: String

    /**
     * Scoped to the activity, so the invitation screens share one instance, including its device
     * model and result LiveData.
     */
    private val mViewModel: DeviceInvitationViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            DeviceInvitationFactory(InjectorUtil.deviceSettingRepository)
        ).get(DeviceInvitationViewModel::class.java)
    }


    override fun layoutId(): Int {
        return R.layout.fragment_device_invitation_add
    }

    override fun initData() {
        mDeviceModel = mViewModel.mDeviceModel
        // Country id used to check phone numbers, or an empty string when no global info or
        // country is stored.
        mDefaultId = MKDataUtil.getGlobalInfo(GlobalInfo::class.java)?.country?.id ?: ""
        initObserver()
        initClickEvent()
        hidSoftInput(view!!.findViewById(R.id.llDeviceInvitation))
    }


    private fun initObserver() {
        mViewModel.invitationSendMD.observe(viewLifecycleOwner, Observer { msg ->
            if (isHidden) return@Observer
            msg?.let {
                // Resetting to null consumes the result, so the shared ViewModel does not replay
                // this dialog or toast on a later subscription; the null that follows is skipped
                // by the let.
                mViewModel.invitationSendMD.postValue(null)
                closeProgressLoading()
                // Success: the left button leaves the screen, the right one clears the field so
                // another account can be invited.
                if (TextUtils.isEmpty(msg)) {
                    DialogUtils.showOkCancelDialog(
                        requireContext(),
                        getString(R.string.key_aegisSetting_guest_invite_alert_tip),
                        getString(R.string.key_aegisSetting_guest_invite_alert_later),
                        getString(R.string.key_aegisSetting_guest_invite_alert_contunie),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                view!!.findViewById<CommonItem>(R.id.ciInvitationAccount)
                                    .etCommonItem?.setText("")
                            }

                            override fun leftButton() {
                                findNavController().popBackStack()
                            }
                        })
                } else {
                    ViseLog.e(msg)
                    showTopToastError(msg)
                }
            }
        })

    }

    private fun initClickEvent() {
        view!!.findViewById<View>(R.id.btInvitationSend).onClick {
            val account =
                view!!.findViewById<CommonItem>(R.id.ciInvitationAccount).etCommonItem?.text.toString()
                    .trim()
            ViseLog.i("account = $account,mDefaultId = $mDefaultId")
            if (TextUtils.isEmpty(account)) {
                showTopToastError(getString(R.string.key_userCenter_error_account_void))
                return@onClick
            }
            // Input is accepted when either check passes, so only an account that is neither a
            // valid number for the default country nor an email is rejected.
            if (!PhoneCodeUtil.checkNumber(
                    account,
                    mDefaultId
                ) && !AppUtil.isEmail(account)
            ) {
                showTopToastError(getString(R.string.key_userCenter_error_account_invalid))
                return@onClick
            }
            showProgressLoading()
            // The request goes out only when the device model and its pid exist; the observer
            // closes the loading indicator once a result arrives.
            mDeviceModel?.pid?.let { deviceId ->
                mViewModel.doRequestInvitationSend(
                    deviceId,
                    account
                )
            }
        }
    }

}
