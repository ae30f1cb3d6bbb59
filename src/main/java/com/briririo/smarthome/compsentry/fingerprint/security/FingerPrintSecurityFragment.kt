/*
 * Shows and changes the arming mode of a fingerprint device, using three modes. initData gets the
 * DeviceModel first from the activity intent and then from the activity-scoped add view model. If
 * neither supplies one, it shows a dialog and leaves the screen. Otherwise it wires the clicks,
 * starts observing, shows mode 1 and, when DOORBELL_FB_MAC is set, asks for the current scope. The
 * observer turns the reply's switch flags into a mode, and each click sets its mode locally and
 * sends its flag pair through updateFbScope.
 */
package com.briririo.smarthome.compsentry.fingerprint.security

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compsentry.R
import com.briririo.smarthome.compsentry.databinding.FragmentFingerprintSecurityBinding
import com.briririo.smarthome.compsentry.fingerprint.FingerPrintViewModel
import com.briririo.smarthome.compsentry.fingerprint.add.FingerPrintAddViewModel
import com.briririo.smarthome.compsentry.fingerprint.repository.InjectorUtil
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel
import com.briririo.smarthome.data.success
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 布防
 */
class FingerPrintSecurityFragment : BaseFragment() {

    private val mViewModel: FingerPrintViewModel by lazy {
        ViewModelProvider(this, InjectorUtil.getFingerPrintFactory()).get(
            FingerPrintViewModel::class.java
        )
    }
    /**
     * Scoped to the activity rather than the fragment, so the DeviceModel held by another screen
     * in the same activity can be read here.
     */
    private val mAddViewModel: FingerPrintAddViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFingerPrintAddFactory()).get(
            FingerPrintAddViewModel::class.java
        )
    }
    private var binding: FragmentFingerprintSecurityBinding? = null
    /**
     * Click handlers read pid from this field, so they must only be attached after it is assigned.
     */
    private lateinit var mDeviceModel: DeviceModel


    override fun layoutId() = R.layout.fragment_fingerprint_security

    override fun initData() {
        binding = mBaseBinding as FragmentFingerprintSecurityBinding

        activity?.intent?.getParcelableExtra<DeviceModel>("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE")?.let {
            mDeviceModel = it
        }
        // Because it is assigned second, the view model's model takes precedence over the intent
        // extra when both exist.
        mAddViewModel.mDeviceModel?.let {
            mDeviceModel = it
        }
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
            // Returning here skips handleClick and observe, so no handler that reads the unset
            // mDeviceModel is ever attached.
            return
        }

        handleClick()
        observe()
        // Shown until the scope reply arrives, and kept if the request fails or is never sent.
        binding?.securityMode = 1 //默认在家模式
        // The request is only sent when a MAC is set; the ?: "" below only satisfies the nullable
        // type.
        if (!TextUtils.isEmpty(ConstantValue.DOORBELL_FB_MAC)) {
            showProgressLoading()
            mViewModel.getFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "",
                "",
                "",
                "",
                ""
            )
        }
    }


    private fun observe() {
        //获取布防设置
        mViewModel.getFbScopeMD.observe(viewLifecycleOwner, { baseTResp ->
            if (isHidden) return@observe //直接返回 如果Fragment是隐藏的
            baseTResp?.let { resp ->
                ViseLog.i("getFbScope data = ${resp.data}")
                closeProgressLoading()
                // Clearing the value makes later deliveries null, which the let above skips, so a
                // consumed reply is not applied twice.
                mViewModel.getFbScopeMD.postValue(null)
                if (resp.success) {
                    val model: FingerPrintScopeOfUseModel =
                        resp.data as FingerPrintScopeOfUseModel
                    // The defended flag is checked first: defended "1" gives mode 1 even if
                    // undefended is also "1"; defended "0" with undefended "1" gives 2; anything
                    // else, including nulls, gives 3.
                    if (model.defendedSwitch?.equals("1") == true)
                        binding?.securityMode = 1
                    else if (model.undefendedSwitch?.equals("1") == true)
                        binding?.securityMode = 2
                    else
                        binding?.securityMode = 3
                }
            }
        })
    }

    private fun handleClick() {
        binding?.rlAtHome?.onClick {
            // The mode is shown before the update is sent, and no update result is observed here,
            // so a failed update leaves the new mode on screen.
            binding?.securityMode = 1
            mViewModel.updateFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "",
                "",
                mDeviceModel.pid,
                "1",
                "0"
            )
        }

        // Same request as above except for the mode and the last two flags, "0" then "1".
        binding?.rlDisarm?.onClick {
            binding?.securityMode = 2
            mViewModel.updateFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "",
                "",
                mDeviceModel.pid,
                "0",
                "1"
            )
        }

        // Both flags "0"; this is the only handler that clears both.
        binding?.rlNothing?.onClick {
            binding?.securityMode = 3
            mViewModel.updateFbScope(
                ConstantValue.DOORBELL_FB_MAC ?: "",
                "",
                "",
                mDeviceModel.pid,
                "0",
                "0"
            )
        }
    }

}
