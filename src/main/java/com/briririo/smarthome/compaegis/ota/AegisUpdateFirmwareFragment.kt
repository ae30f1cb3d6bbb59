/*
 * Runs the firmware update screen for a lock over BLE. initData takes the device and firmware
 * response from an activity-scoped AegisOtaViewModel, sets up the toolbar and observers, then
 * starts doUpdateFwTask with the target version or goes to the completion screen with false. The
 * observers react to the view model's LiveData: a ready signal in update mode starts the transfer
 * after 500 ms, an error counts as success if the file was already sent, progress fills the bar,
 * and the success signal navigates with true. onDestroyView clears update mode and the error flag.
 */
package com.briririo.smarthome.compaegis.ota

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.briririo.blemodule.connect.BleConnectHelper
import com.briririo.logsystem.helper.LogAegisOtaHelper
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.wiget.TitleTextView
import com.briririo.smarthome.common.ConstantValue
import com.briririo.smarthome.compaegis.R
import com.briririo.smarthome.compaegis.repository.InjectorUtil
import com.briririo.smarthome.data.DeviceModel
import com.briririo.smarthome.data.FirmwareUpdateResp
import com.briririo.utils.HandlerUtil
import com.vlog.ViseLog

class AegisUpdateFirmwareFragment : BaseFragment() {
    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView
    private lateinit var aegisOtaViewModel: AegisOtaViewModel
    private var mDeviceModel: DeviceModel? = null
    private var mNewFirmwareInfo: FirmwareUpdateResp? = null
    override fun layoutId(): Int {
        return R.layout.fragment_aegis_update_download
    }

    override fun initData() {
        // The model is scoped to the activity, so its fields, such as isUpdateMode, are shared
        // with other fragments of the same activity.
        aegisOtaViewModel = ViewModelProvider(requireActivity(), InjectorUtil.aegisOtaFactory)
            .get(AegisOtaViewModel::class.java)
        mDeviceModel = aegisOtaViewModel.mDeviceModel
        mNewFirmwareInfo = aegisOtaViewModel.firmwareUpdateResp
        iniView()
        observe()

        // 首先判断是否蓝牙已经连接，如未连接，则报错，结束。如已连接，则继续
        if (!BleConnectHelper.getInstance().isConnected()) {
            // With no BLE link, the failure is logged under the device name (or an empty name) and
            // the screen moves to the completion page with false.
            val map = mutableMapOf("msg" to "固件更新界面，蓝牙未连接")
            LogAegisOtaHelper.Companion.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName ?: "", map)
            refreshFailUi()
        } else {
            // Update mode must be set before the task starts, or the ready observer would ignore
            // the reconnect signal.
            aegisOtaViewModel.isUpdateMode = true
            if (mNewFirmwareInfo?.data?.productmodel?.version != null) {
                aegisOtaViewModel.doUpdateFwTask(mNewFirmwareInfo?.data?.productmodel?.version!!)
            } else {
                val map = mutableMapOf("msg" to "ota版本信息或版本号为空")
                LogAegisOtaHelper.Companion.getInstance().subAegisOtaFailed(mDeviceModel?.deviceName ?: "", map)
                refreshFailUi()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the process-wide flag on every resume; this fragment never clears it.
        ConstantValue.IsNeedStopAutoUnlockService = true
    }

    private fun iniView() {
        // The view is only non-null after onCreateView, and if it is null the toolbar fields stay
        // uninitialised.
        view?.let {
            tbCommonToolbar = it.findViewById(R.id.tbCommonToolbar)
            tvToolbarTitle = it.findViewById(R.id.tvToolbarTitle)
            tvRightIcon = it.findViewById(R.id.ivToolbarRightIcon)
            tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
            // Back on the toolbar only shows a toast, so this button cannot leave the screen
            // during an update.
            tbCommonToolbar.setNavigationOnClickListener { view ->
                showTopToast(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_tips))
            }
            tvToolbarTitle.setText(getString(R.string.key_aegis_setting_upgrade))
        }
        (view?.findViewById<View>(R.id.tvAegisOTAUpdateSubTitle) as TitleTextView)
            .setTitleText(getString(R.string.key_ipcSettings_ota_firmwate_upgrading))
        (view?.findViewById<View>(R.id.tvAegisOTAUpdateSubTitle) as TitleTextView)
            .setDesc01(getString(R.string.key_ipcSettings_ota_firmwate_upgrading_desc))
    }

    private fun observe() {
        // Acts only on true values while the fragment is visible and in update mode.
        aegisOtaViewModel.updateBleDataReadyMD.observe(this) {
            if (!isHidden) {
                if (it) {
                    if (aegisOtaViewModel.isUpdateMode) {
                        //重连后，重置，不需要再发送ota文件了
                        aegisOtaViewModel.isNeedSendOtaDataBeforeReConnected = false
                        // Posting false consumes the signal, so a later re-delivery does not start
                        // the transfer a second time.
                        aegisOtaViewModel.updateBleDataReadyMD.postValue(false)
                        ViseLog.i("固件升级模式，已连上门锁")
                        // Waits 500 ms after the reconnect, then registers OTA notifications
                        // before starting the transfer.
                        HandlerUtil.runOnUiThreadDelay({
                            BleConnectHelper.getInstance().onOtaRegisterNotify()
                            aegisOtaViewModel.startFirmwareUpdate()
                        }, 500)
                    }
                }
            }
        }
        // Removing the old observers first keeps repeated calls from stacking handlers for this
        // owner.
        aegisOtaViewModel.updateErrorMD.removeObservers(this)
        aegisOtaViewModel.updateErrorMD.observe(this) {
            ViseLog.e("updateErrorMD：" + it)
            if (it) {
                // Resets the flag so the same error is not handled again.
                aegisOtaViewModel.updateErrorMD.postValue(false)
                // Once the OTA file has been fully sent, a later error is logged as success and
                // the version update still runs.
                if (aegisOtaViewModel.isOtaFileSendSuccess) {
                    val map = mutableMapOf("msg" to "升级失败，但升级文件已经发送成功，因此默认标记为升级成功")
                    LogAegisOtaHelper.getInstance()
                        .subAegisOtaSuccess(aegisOtaViewModel.mDeviceModel?.deviceName ?: "", map)
                    aegisOtaViewModel.doUpdateFirmwareVersion()
                } else {
                    refreshFailUi()
                }
            }
        }
        // Tied to the view lifecycle, unlike the other observers, and the nullable cast skips
        // updates when the bar is absent.
        aegisOtaViewModel.updateOtaProgressMD.observe(
            getViewLifecycleOwner(),
            Observer { progress: Int ->
                (view?.findViewById<View>(R.id.pbAegisUpdateDownload) as ProgressBar?)?.progress =
                    progress
            })

        aegisOtaViewModel.updateOtaFinishMD.observe(this) {
            ViseLog.i("OTA文件发送完成")
        }

        // Any value emitted here navigates with true, and the value itself is ignored.
        aegisOtaViewModel.updateOtaSuccessMD.observe(this) {
            findNavController().navigate(
                AegisUpdateFirmwareFragmentDirections.actionAegisUpdateFirmwareFragmentToAegisUpgradeCompleteFragment(
                    true
                )
            )
        }
    }

    private fun refreshFailUi() {
        findNavController().navigate(
            AegisUpdateFirmwareFragmentDirections.actionAegisUpdateFirmwareFragmentToAegisUpgradeCompleteFragment(
                false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared error flag and leaves update mode, so the activity-scoped model does
        // not trigger this flow after the view is gone.
        aegisOtaViewModel.updateErrorMD.postValue(false)
        aegisOtaViewModel.isUpdateMode = false
    }
}
