/*
 * Runs the first screen of BLE device onboarding: it prepares the shared view model and sends the
 * user to the next step. initData stops the auto-unlock service through an ARouter lookup, then
 * fetches the activity-scoped AddBleDevicesViewModel. It fills the model code from the launching
 * intent, clears the chosen Wi-Fi and disconnects BLE before it wires the clicks and the observer.
 * Both the Next button and the bind-session observer end in goNext, which picks the destination
 * from the model code.
 */
package com.briririo.smarthome.compadddevice.ble

import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.RouterService
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.HelpWebUtil
import com.vlog.ViseLog

/**
 * 暂时不用，改用Activity，这样可以实现横竖屏切换
 */
@Deprecated("暂时不用，改用Activity，这样可以实现横竖屏切换")
class AddBleVideoFragment : BaseFragment() {
    /**
     * Scoped to requireActivity, so other fragments in the same activity share this instance and
     * see the values set here.
     */
    private lateinit var mAddBleDevicesViewModel: AddBleDevicesViewModel

    /**
     * Gates the observer: a non-null bind session leads to navigation only while this is true.
     */
    private var isClickToNav = false

    override fun layoutId(): Int {
        return R.layout.fragment_add_ble_video
    }

    override fun initData() {
        ConstantValue.IsNeedStopAutoUnlockService = true
        //先停止自动开锁，然后在入网
        (ARouter.getInstance().build("/aegis_service/autounlock").navigation() as RouterService)
            .stopService(null)
        mAddBleDevicesViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtil.getAddBleDeviceFactory()
        ).get(AddBleDevicesViewModel::class.java)

        mAddBleDevicesViewModel.modelCode =
            requireActivity().intent.getStringExtra("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MODEL_CODE")
        mAddBleDevicesViewModel.currentSelectWiFi = ""
        ViseLog.i("ModelCode: ${mAddBleDevicesViewModel.modelCode}")

        // Disconnects through the shared BleConnectHelper instance before any click can start the
        // flow.
        BleConnectHelper.getInstance().disconnect()

        handClick()
        observe()
    }

    private fun observe() {
        // Uses the fragment itself as the lifecycle owner; the loading indicator closes on every
        // emission, including null ones.
        mAddBleDevicesViewModel.applyBindSession.observe(this, Observer {
            closeProgressLoading()
            if (it != null) {
                if (isClickToNav) {
                    goNext()
                }
            }
        })
    }

    private fun handClick() {
        requireView().findViewById<View>(R.id.btnAddBleStep1Next).setSafeOnClickListener {
            goNext()
        }

        requireView().findViewById<View>(R.id.tvInstallHelp).setSafeOnClickListener {
            HelpWebUtil.startHelpWebPage(
                requireContext(),
                mAddBleDevicesViewModel.modelCode ?: "",
                "aegis_full_mount_guide"
            )
        }
    }

    private fun goNext() {
        // "010409" is the keypad model code
        if (mAddBleDevicesViewModel.modelCode == "010409") {
            // For the keypad code, a null mDeviceModel sends the user to pick a device for the
            // keypad first, and otherwise to keypad reset. Any other code, including null, goes to
            // step two.
            if (mAddBleDevicesViewModel.mDeviceModel == null) {
                findNavController().navigate(R.id.action_addBleStep1Fragment_to_selectAegisForKeyPadFragment)
            } else {
                findNavController().navigate(R.id.action_addBleStep1Fragment_to_keypadResetFragment)
            }
        } else {
            findNavController().navigate(R.id.action_addBleStep1Fragment_to_addBleStep2Fragment)
        }
    }
}
