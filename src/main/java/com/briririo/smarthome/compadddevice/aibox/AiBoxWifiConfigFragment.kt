/*
 * Shows the Wi-Fi step of the AI box add-device flow, where the user enters an SSID and password
 * for the device. Two view models are scoped to the activity so other screens of the flow share
 * them, and a third, fragment-scoped one is built from the AI box model's mDeviceModel. The SSID
 * field is filled from the shared currentSelectWiFi, or else from the phone's current network once
 * location service and permissions allow it. Pressing next checks the input, shows loading and
 * hands the credentials to the config view model. Its configWifiMD result closes the loading and
 * either moves on to naming or shows a failure toast.
 */
package com.briririo.smarthome.compadddevice.aibox

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.listener.OnDialogOkListener
import com.briririo.smarthome.base.wiget.CardViewCommonItem
import com.briririo.smarthome.compadddevice.R
import com.briririo.smarthome.compadddevice.qrcode.AddQrCodeDeviceViewModel
import com.briririo.smarthome.compadddevice.repository.InjectorUtil
import com.briririo.smarthome.utils.DialogUtils
import com.briririo.utils.LocationOperateUtils
import com.briririo.utils.WifiOperateUtils
import com.vlog.ViseLog

class AiBoxWifiConfigFragment : BaseFragment() {
    /**
     * Stays null when mAddAiBoxViewModel.mDeviceModel is null, in which case the observer and the
     * credential call are skipped by the safe calls.
     */
    private var mAiBoxWiFiConfigViewModel: AiBoxWiFiConfigViewModel? = null
    private lateinit var mAddDeviceViewModel: AddQrCodeDeviceViewModel
    private lateinit var mAddAiBoxViewModel: AddAiBoxViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_aibox_wifi_config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope means currentSelectWiFi is shared with other fragments hosted by the same
        // activity.
        mAddDeviceViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getAddQrCodeFactory())
                .get(AddQrCodeDeviceViewModel::class.java)
        mAddAiBoxViewModel = ViewModelProvider(requireActivity(), InjectorUtil.getAiBoxFactory())
                .get(AddAiBoxViewModel::class.java)
        mAddAiBoxViewModel.mDeviceModel?.also {
            mAiBoxWiFiConfigViewModel = ViewModelProvider(this, InjectorUtil.getAiBoxWiFiConfigVMFactory(it))
                    .get(AiBoxWiFiConfigViewModel::class.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        mBaseViewModel = mAddDeviceViewModel
        initEvent()
        view?.findViewById<View>(R.id.clWiFiInputContainer)?.let { hidSoftInput(it) }
        // A value already chosen earlier takes priority, so the current network is only looked up
        // when the shared selection is empty.
        if (!TextUtils.isEmpty(mAddDeviceViewModel.currentSelectWiFi)) {
            view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.etCommonItem?.setText(mAddDeviceViewModel.currentSelectWiFi)
        } else {
            checkDefaultWifi()
        }
        observe()
    }

    /**
     * 监控
     */
    private fun observe() {
        // Bound to viewLifecycleOwner so the observer goes away with the view; each emission ends
        // the loading started in setWiFi.
        mAiBoxWiFiConfigViewModel?.configWifiMD?.observe(viewLifecycleOwner, Observer {
            closeProgressLoading()
            if (it) {
                findNavController().navigate(R.id.aibox_name_config_fragment)
            } else {
                showTopToast(getString(R.string.key_ipcSettings_wifi_config_fail_tip))
            }
        })
    }

    private fun checkDefaultWifi() {
        // From Android P on, reading the SSID depends on location service; if it is off, the
        // dialog offers the settings page and the method returns without requesting permissions,
        // leaving the field empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!LocationOperateUtils.isLocationServiceEnable(requireContext())) {
                DialogUtils.showOkCancelDialog(requireContext(),
                        getString(R.string.key_ipcSettings_wifi_config_open_setting_loaction_tip),
                        getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                LocationOperateUtils.gotoOpenLocationServiceSetting(requireActivity(), 0)
                            }

                            override fun leftButton() {
                            }
                        }, false)
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The answer arrives in onRequestPermissionsResult under sPermissionRequestCode.
            requestPermissions(WifiOperateUtils.getPermissionArrayOfAndroidP(), sPermissionRequestCode)
        } else {
            showCurrentWifiSSID()
        }
    }

    private fun initEvent() {
        // Opening the Wi-Fi list needs Wi-Fi on; when it is off, the user is offered a way to turn
        // it on instead of navigating.
        view?.findViewById<View>(R.id.tvSkipToWifiList)?.setSafeOnClickListener {
            val wifiOperateUtils = WifiOperateUtils(requireContext())
            if (!wifiOperateUtils.isWifiOpened()) {
                DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                        getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                        object : OnDialogOkCancelListener {
                            override fun rightButton() {
                                // Below Q the utility's openWifi(true) is called directly; on Q
                                // and later the system Wi-Fi settings page is opened instead.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                    wifiOperateUtils.openWifi(true)
                                } else {
                                    openWifiForAndroidQ()
                                }
                            }

                            override fun leftButton() {
                            }
                        })
            } else {
                findNavController().navigate(R.id.localWifiListFragment)
            }
        }

        view?.findViewById<View>(R.id.btWifiNext)?.setSafeOnClickListener { setWiFi() }

        // Skipping goes straight to the naming screen without sending any credentials.
        view?.findViewById<View>(R.id.tvSkip)?.setSafeOnClickListener {
            findNavController().navigate(R.id.aibox_name_config_fragment)
        }
    }

    companion object {
        const val sPermissionRequestCode = 1
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts true, so a different request code or an empty permissions array still leads to
        // showCurrentWifiSSID; for two permissions with results granted and denied, the flag
        // becomes false and nothing is shown.
        var isAllPermissionsGranted = true
        if (sPermissionRequestCode == requestCode) {
            for (i in permissions.indices) {
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    // 有权限被拒绝
                    isAllPermissionsGranted = false
                }
            }
        }
        if (isAllPermissionsGranted) {
            // 权限都已授予则显示当前WiFi名称
            showCurrentWifiSSID()
        }
    }

    private fun showCurrentWifiSSID() {
        val wifiOperateUtils = WifiOperateUtils(requireContext())
        if (!wifiOperateUtils.isWifiOpened()) {
            DialogUtils.showOkCancelDialog(requireContext(), getString(R.string.key_ipcSettings_wifi_config_open_setting_wifi_tip),
                    getString(R.string.key_common_cancel), getString(R.string.key_common_ok),
                    object : OnDialogOkCancelListener {
                        override fun rightButton() {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                wifiOperateUtils.openWifi(true)
                            } else {
                                openWifiForAndroidQ()
                            }
                        }

                        override fun leftButton() {
                        }
                    })
        } else {
            // Written to the shared view model too, so the value is reused by initData instead of
            // being looked up again.
            val scanResult = wifiOperateUtils.currentWifiSSIDBy2400MHz
            mAddDeviceViewModel.currentSelectWiFi = scanResult
            view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.etCommonItem?.setText(scanResult)
        }
    }

    /**
     * Called from both Wi-Fi-off dialogs on Q and later.
     */
    fun openWifiForAndroidQ() {
        val intent = Intent()
        intent.action = Settings.ACTION_WIFI_SETTINGS
        startActivity(intent)
    }

    private fun setWiFi() {
        // Both fields are trimmed before checking; the checks run in order (empty SSID, empty
        // password, then length) and the first failure shows its toast and returns.
        val wifiName = view?.findViewById<CardViewCommonItem>(R.id.ciWifiSSID)?.etCommonItem?.text.toString().trim()
        val wifiPsw = view?.findViewById<CardViewCommonItem>(R.id.ciWifiPassword)!!.etCommonItem?.text.toString().trim()
        if (TextUtils.isEmpty(wifiName)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_ssid_not_empty_tip))
            return
        }
        if (TextUtils.isEmpty(wifiPsw)) {
            showTopToast(getString(R.string.key_ipcSettings_wifi_config_password_not_empty_tip))
            return
        }

        // Allowed length is 8 to 32 inclusive: a 7-character password is rejected, 8 and 32 pass,
        // 33 is rejected.
        if (wifiPsw.length < 8 || wifiPsw.length > 32) {
            showTopToast(getString(R.string.key_ipcSettings_config_wifi_password_length_error_tips))
            return
        }

        // Closed again by the configWifiMD observer set up in observe.
        showProgressLoading()
        mAiBoxWiFiConfigViewModel?.setWifiInformation(wifiName, wifiPsw)
    }

    /**
     * Logs the failure and shows a one-button dialog whose OK pops back one navigation
     * destination.
     */
    private fun showDisconnectDialog() {
        ViseLog.e("设备连接失败或连接已断开")
        DialogUtils.showOkDialog(requireContext(), requireContext().getString(R.string.key_add_ble_disconnect),
                requireContext().getString(R.string.key_common_ok), object : OnDialogOkListener {
            override fun rightButton() {
                findNavController().navigateUp()
            }
        })
    }

    /**
     * Back finishes the whole activity rather than stepping back through the navigation graph, and
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }
}
