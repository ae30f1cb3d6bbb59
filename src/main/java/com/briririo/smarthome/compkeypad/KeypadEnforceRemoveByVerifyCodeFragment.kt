/*
 * Screen that force-removes a keypad after the user enters a verification code. It is built on a
 * shared verification-code base fragment. initParameter looks up the device from the host
 * activity's pid and gives the base its title, subtitle, account and the "delete" type. If the
 * device is not found, it shows a dialog that leads back instead. Code requests and the final
 * unbind call go through the ViewModel. Two LiveData observers then close the loading state, clear
 * the result, and show an error, or on success broadcast the removal and finish the activity.
 */
package com.briririo.smarthome.compkeypad

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseVerificationCodeFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.compkeypad.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.eventbus.EvDeviceStatus
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

import org.greenrobot.eventbus.EventBus

class KeypadEnforceRemoveByVerifyCodeFragment : BaseVerificationCodeFragment() {

    /**
     * Created on first access with the factory from InjectorUtil and scoped to this fragment. Both
     * observers and both requests share this one instance.
     */
    private val mViewModel: KeypadSettingViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getKeypadSettingFactory())
            .get(KeypadSettingViewModel::class.java)
    }

    override fun initData() {
        super.initData()

        // The observers are bound to viewLifecycleOwner, so this must run while the view exists,
        // after the base setup.
        observe()
    }

    //FIXME 初始化
    private lateinit var mDeviceModel: DeviceModel
    override fun initParameter(block: (title: String, subtitle: String, phone: String, type: String) -> Unit) {
        (activity as? KeypadSettingActivity)?.pid?.let { mPid ->
            Session.getDeviceModelByPID(mPid)?.let { mDeviceModel = it }
        }
        // The lateinit stays unset when the activity has no pid or Session has no matching model.
        // Returning here means the block is never invoked.
        if (!::mDeviceModel.isInitialized) {
            ViseLog.e("DeviceModel未初始化")
            DialogUtils.showOkDialog(
                requireContext(),
                getString(R.string.key_ipcSettings_device_offline_tips),
                getString(R.string.key_common_ok),
                object : OnDialogOkListener {
                    override fun rightButton() {
                        findNavController().navigateUp()
                    }
                })
            return
        }

        // Without an account the block is never called, so the base receives no title or phone.
        Session.getUserInfo()?.account?.let { account ->
            val title = getString(R.string.key_keypad_delete_force_code_title)
            val subTitle = getString(R.string.key_keypad_delete_force_subTitle, account)
            block.invoke(title, subTitle, account, "delete")
        }
    }


    override fun activateLater() {
    }

    override fun getVerificationCode() {
        getVerifyCodeReq()
    }


    override fun checkVerificationCode(code: String?) {
        showProgressLoading()
        // Precondition: initParameter has set mDeviceModel. A null gatewayPid or code is sent as
        // an empty string.
        mViewModel.mandatoryUnBindGatewayAndMac(mDeviceModel.gatewayPid ?: "", code ?: "", mDeviceModel.deviceId)
    }

    private fun getVerifyCodeReq() {
        mViewModel.doGetVerifyCodeReq()
    }

    private fun observe() {
        getVerifyCodeObserve()
        enforceUnBindGatewayObserve()
    }

    private fun enforceUnBindGatewayObserve() {
        mViewModel.mandatoryUnBindGatewayAndMacDataMD.observe(viewLifecycleOwner) {
            // null marks a result as already handled. Posting null after handling stops the same
            // result from being shown again when the observer re-attaches, and the guard skips
            // that null when it arrives.
            if (it == null) return@observe
            closeProgressLoading()
            mViewModel.mandatoryUnBindGatewayAndMacDataMD.postValue(null)
            if (!it.success) {
                showTopToastError(it.msg)
            } else {
                // Subscribers receive status 1 with this device. Then the whole host activity is
                // finished, not just this fragment.
                EventBus.getDefault().post(EvDeviceStatus().apply {
                    status = 1
                    deviceModel = mDeviceModel
                })
                activity?.finish()
            }
        }
    }

    private fun getVerifyCodeObserve() {
        mViewModel.doGetVerifyCodeReqMD.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            closeProgressLoading()
            mViewModel.doGetVerifyCodeReqMD.postValue(null)
            // A successful code request needs no feedback here. Only failures show a toast.
            if (!it.success) {
                showTopToastError(it.msg)
            }
        }
    }
}
