/*
 * Shows the result of a firmware upgrade, using a success flag from the navigation arguments. It
 * stores that flag on the activity-scoped AegisOtaViewModel and switches the title, description
 * and image between the success and failure states. On failure, a retry button goes back to the
 * OTA update screen. When the activity intent carries the add-device extra, checkNextProcess runs
 * afterwards and turns the same button into a Next button, which finishes the activity and opens
 * calibration only on success.
 */
package com.briririo.smarthome.compaegis.ota

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.eventbus.EvFirmwareUpdate
import com.vlog.ViseLog
import org.greenrobot.eventbus.EventBus

class AegisUpgradeCompleteFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    private lateinit var aegisOtaViewModel: AegisOtaViewModel
    private var mUpgradeResult = false

    private val args: AegisUpgradeCompleteFragmentArgs by navArgs()

    override fun layoutId(): Int {
        return R.layout.fragment_aegis_upgate_complete
    }

    override fun onResume() {
        super.onResume()
        // This is set on every resume rather than once, so the flag is true again each time the
        // page comes back to the foreground.
        ConstantValue.IsNeedStopAutoUnlockService = true
    }

    override fun initData() {
        BleConnectHelper.getInstance().disconnect()

        // The view model is scoped to the activity, so isOtaSuccess and mDeviceModel are shared
        // with any fragment of the same activity that requests this view model.
        aegisOtaViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisOtaFactory)[AegisOtaViewModel::class.java]

        mUpgradeResult = args.mToUpgradeComplete
        iniView()

        // This must be written before checkNextProcess, because its Next button reads the flag at
        // click time.
        aegisOtaViewModel.isOtaSuccess = mUpgradeResult
        if (mUpgradeResult) {
            EventBus.getDefault().post(EvFirmwareUpdate())  //升级成功之后的刷新
            view?.findViewById<TextView>(R.id.tvAegisOtaResultTitle)?.text = getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success)
            view?.findViewById<TextView>(R.id.tvAegisUpgradeResult)?.text = getString(R.string.key_ipcSettings_ota_firmwate_upgrade_success_desc)
            view?.findViewById<ImageView>(R.id.ivAegisUpgradeResult)?.setImageResource(R.mipmap.ic_setting_device_ota_update_successful)
        } else {
            requireView().findViewById<Button>(R.id.btnOtaRetry).isVisible = true
            view?.findViewById<TextView>(R.id.tvAegisOtaResultTitle)?.text = getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail)
            view?.findViewById<TextView>(R.id.tvAegisUpgradeResult)?.text = getString(R.string.key_ipcSettings_ota_firmwate_upgrade_fail_desc)
            view?.findViewById<ImageView>(R.id.ivAegisUpgradeResult)?.setImageResource(R.mipmap.ic_setting_device_ota_update_fail)

            // If checkNextProcess finds the add-device extra, it later replaces this listener on
            // the same button, so retry is lost in the add flow.
            requireView().findViewById<Button>(R.id.btnOtaRetry).setOnClickListener {
                //重试，回到OTA更新页面
                findNavController().navigate(R.id.action_aegisUpgradeCompleteFragment_to_aegisOtaUpdateFragment)
            }
        }

        //从添加流程进入时，升级后进入校准
        checkNextProcess()
    }

    /**
     * This method runs whenever the intent merely has the extra key. An extra set to false still
     * takes this path, and the log line prints that value.
     */
    private fun checkNextProcess() {
        if (requireActivity().intent.hasExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH")) {
            ViseLog.i("是否从添加流程跳转过来的？（升级后需要校准）：${requireActivity().intent.getBooleanExtra("com.briririo.smarthome.common.IntentKey.EXTRA_ADD_EXIT_NOT_FINISH", false)}")

            // The button is shown even after success and is relabelled Next, so it no longer acts
            // as a retry button.
            requireView().findViewById<Button>(R.id.btnOtaRetry).isVisible = true
            requireView().findViewById<Button>(R.id.btnOtaRetry).text = getString(R.string.key_common_next)
            requireView().findViewById<Button>(R.id.btnOtaRetry).setOnClickListener {
                //跳转到锁校准页面
                if (aegisOtaViewModel.isOtaSuccess) {//升级成功，才跳转到校准页面
                    // If there is no device model, the MAC is sent as an empty string, but the pid
                    // is sent as null.
                    ARouter.getInstance()
                        .build("/aegis_calibrate/activity")
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_MAC_ADDRESS",
                            aegisOtaViewModel.mDeviceModel?.btAddress ?: ""
                        )
                        .withString(
                            "com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID",
                            aegisOtaViewModel.mDeviceModel?.pid
                        )
                        .withAction("com.briririo.smarthome.common.IntentKey.ACTION_ADD_DEVICE_TO_CALIBRATE")
                        .navigation()
                }
                // The activity finishes whether or not calibration was opened, so a failed upgrade
                // in the add flow simply closes the page.
                requireActivity().finish()
            }

            //稍后校准：直接关闭页面
            requireView().findViewById<TextView>(R.id.tvCalibrateLater).isGone = true
            requireView().findViewById<TextView>(R.id.tvCalibrateLater).text = getString(R.string.key_add_ble_result_link_calibrationLater)
            // Tapping this skips calibration and only closes the activity.
            requireView().findViewById<TextView>(R.id.tvCalibrateLater).setOnClickListener {
                requireActivity().finish()
            }
        }
    }

    private fun iniView() {
        // If the view is null, this does nothing and the lateinit toolbar fields stay unset, so
        // any later read of them would throw.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)

            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // The back arrow finishes the whole activity instead of popping the navigation back
            // stack.
            tbCommonToolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }

            tvToolbarTitle.text = getString(R.string.key_aegis_setting_upgrade)
        }
    }
}
